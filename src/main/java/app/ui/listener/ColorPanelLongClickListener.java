/*
 * Long-press handler that asks a color panel to show its hint.
 */
package app.ui.listener;

import android.view.View;

import com.quaverel.imagetopdfconverter.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPanelView;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPanelLongClickListener implements View.OnLongClickListener {

    public final ColorPanelView panel;

    public ColorPanelLongClickListener(ColorPanelView panel) {
        this.panel = panel;
    }

    @Override
    public boolean onLongClick(View view) {
        ColorPanelView colorPanelView = panel;
        ColorPickerDialog.ColorPickerDialogCompanion colorPickerInstance = ColorPickerDialog.COMPANION;
        Intrinsics.checkNotNullParameter(colorPanelView, "$colorPanelView");
        colorPanelView.showHint();
        // Returning true tells the platform the long press was consumed, so the same gesture does
        // not also fire a click.
        return true;
    }
}
