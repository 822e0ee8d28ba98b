/*
 * Declares an interface with no members of its own.
 */
package com.module.api.data

interface RetrofitPharmakonAPI
