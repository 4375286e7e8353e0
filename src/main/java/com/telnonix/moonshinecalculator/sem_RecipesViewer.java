package com.telnonix.moonshinecalculator;

import app.listeners.BackgroundTaskThread;

import base.ActivityHost;

import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * Shows the one recipe whose "id" the list passes. Its banner is refreshed by refreshThread
 * (BackgroundTaskThread kind 1).
 */
public class sem_RecipesViewer extends ActivityHost {
    public BannerAdView bannerAdView;
    public BackgroundTaskThread refreshThread;
}
