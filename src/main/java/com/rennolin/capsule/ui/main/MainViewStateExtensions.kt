/*
 * Maps MainViewState fields, in order, to ViewPagerChangedData; Java callers see MainViewStateKt.
 */
@file:JvmName("MainViewStateKt")

package com.rennolin.capsule.ui.main

fun MainViewState.toViewPagerChangedData(): ViewPagerChangedData =
    ViewPagerChangedData(
        tabs,
        selectedTabIndex,
        tabArgs,
        selectedTab,
        essentialsNavGraph
    )
