package com.quaverel.imagetopdfconverter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the base screen: the tab bar, the ViewPager2 pager, the search field and the option
 * panels. This class has no bind() method, so callers must supply each view.
 */
public final class FragmentBaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View fifthDivider;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final ImageView ocrImage;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final ConstraintLayout fifthPanel;

    @NonNull
    public final ConstraintLayout fourthPanel;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final FrameLayout baseLayout;

    @NonNull
    public final View qrDivider;

    @NonNull
    public final TextView pdfirText;

    @NonNull
    public final TextView scanText;

    @NonNull
    public final ImageView pdfirImage;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ConstraintLayout qrPanel;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final View scanDivider;

    @NonNull
    public final EditText pdfirEditText;

    @NonNull
    public final ImageView threedImage;

    @NonNull
    public final ConstraintLayout scanPanel;

    @NonNull
    public final TextView translationText;

    @NonNull
    public final ImageView translationImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View tabLine;

    @NonNull
    public final ConstraintLayout threedotpanel;

    /**
     * There are 26 parameters of repeated types, such as View, TextView, ImageView and
     * ConstraintLayout. Swapping two arguments of the same type still compiles, so keep the
     * argument order matching the parameter list.
     */
    public FragmentBaseBinding(@NonNull ConstraintLayout rootView, @NonNull View fifthDivider,
            @NonNull LottieAnimationView lottie, @NonNull ImageView ocrImage, @NonNull TextView fifthText,
            @NonNull View fourthDivider, @NonNull ConstraintLayout fifthPanel, @NonNull ConstraintLayout fourthPanel,
            @NonNull TextView fourthText, @NonNull FrameLayout baseLayout, @NonNull View qrDivider,
            @NonNull TextView pdfirText, @NonNull TextView scanText, @NonNull ImageView pdfirImage,
            @NonNull ViewPager2 viewPager, @NonNull ConstraintLayout qrPanel, @NonNull ImageView qrImage,
            @NonNull View scanDivider, @NonNull EditText pdfirEditText, @NonNull ImageView threedImage,
            @NonNull ConstraintLayout scanPanel, @NonNull TextView translationText,
            @NonNull ImageView translationImage, @NonNull TabLayout tabLayout, @NonNull View tabLine,
            @NonNull ConstraintLayout threedotpanel) {
        this.rootView = rootView;
        this.fifthDivider = fifthDivider;
        this.lottie = lottie;
        this.ocrImage = ocrImage;
        this.fifthText = fifthText;
        this.fourthDivider = fourthDivider;
        this.fifthPanel = fifthPanel;
        this.fourthPanel = fourthPanel;
        this.fourthText = fourthText;
        this.baseLayout = baseLayout;
        this.qrDivider = qrDivider;
        this.pdfirText = pdfirText;
        this.scanText = scanText;
        this.pdfirImage = pdfirImage;
        this.viewPager = viewPager;
        this.qrPanel = qrPanel;
        this.qrImage = qrImage;
        this.scanDivider = scanDivider;
        this.pdfirEditText = pdfirEditText;
        this.threedImage = threedImage;
        this.scanPanel = scanPanel;
        this.translationText = translationText;
        this.translationImage = translationImage;
        this.tabLayout = tabLayout;
        this.tabLine = tabLine;
        this.threedotpanel = threedotpanel;
    }

    /**
     * Returns the ConstraintLayout passed in as rootView, not baseLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
