/*
 * Holds styleable attribute arrays with matching index constants, so values in a TypedArray
 * obtained from one of these arrays can be read by name.
 */
package com.pelvelor.games.unitBlocks;

public final class StyleableIds {

    /**
     * Each MaterialRippleLayout_ constant below is the position of its attribute in this array, so
     * mrl_rippleAlpha is read at index 3. Adding, removing or reordering an entry means
     * renumbering every constant after it.
     */
    public static final int[] MaterialRippleLayout = {R.attr.mrl_rippleColor,
            R.attr.mrl_rippleDimension, R.attr.mrl_rippleOverlay,
            R.attr.mrl_rippleAlpha, R.attr.mrl_rippleDuration,
            R.attr.mrl_rippleFadeDuration, R.attr.mrl_rippleHover,
            R.attr.mrl_rippleBackground, R.attr.mrl_rippleDelayClick,
            R.attr.mrl_ripplePersistent, R.attr.mrl_rippleInAdapter,
            R.attr.mrl_rippleRoundedCorners};
    public static final int MaterialRippleLayout_mrl_rippleColor = 0;
    public static final int MaterialRippleLayout_mrl_rippleDimension = 1;
    public static final int MaterialRippleLayout_mrl_rippleOverlay = 2;
    public static final int MaterialRippleLayout_mrl_rippleAlpha = 3;
    public static final int MaterialRippleLayout_mrl_rippleDuration = 4;
    public static final int MaterialRippleLayout_mrl_rippleFadeDuration = 5;
    public static final int MaterialRippleLayout_mrl_rippleHover = 6;
    public static final int MaterialRippleLayout_mrl_rippleBackground = 7;
    public static final int MaterialRippleLayout_mrl_rippleDelayClick = 8;
    public static final int MaterialRippleLayout_mrl_ripplePersistent = 9;
    public static final int MaterialRippleLayout_mrl_rippleInAdapter = 10;
    public static final int MaterialRippleLayout_mrl_rippleRoundedCorners = 11;
    /**
     * These three arrays list literal resource ids instead of R references. Each is paired with
     * index constants 0 to 2 in the same way, so the literals must stay in the order those
     * constants assume.
     */
    public static final int[] SignInButton = {2130771986,
            2130771987, 2130771988};
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
    public static final int[] AdsAttrs = {2130771980,
            2130771981, 2130771982};
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int[] LoadingImageView = {2130771983,
            2130771984, 2130771985};
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_circleCrop = 2;
}
