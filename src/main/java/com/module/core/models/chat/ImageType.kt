/*
 * One value; its name is sent when asking for an upload URL.
 */
package com.module.core.models.chat

enum class ImageType { JPEG }
