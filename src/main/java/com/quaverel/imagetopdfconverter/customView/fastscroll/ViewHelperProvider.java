/*
 * Interface for a type that supplies its fast-scroll ViewHelper.
 */
package com.quaverel.imagetopdfconverter.customView.fastscroll;

import androidx.annotation.NonNull;

public interface ViewHelperProvider {
    @NonNull
    FastScrollContract.ViewHelper getViewHelper();
}
