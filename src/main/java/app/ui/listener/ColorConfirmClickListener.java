/*
 * Click handler for the color picker that closes the dialog only when the panel still shows the
 * dialog's initial color.
 */
package app.ui.listener;

import android.view.View;

import com.quaverel.imagetopdfconverter.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPanelView;

import kotlin.jvm.internal.Intrinsics;

public final class ColorConfirmClickListener implements View.OnClickListener {

    public final ColorPickerDialog dialog;

    public ColorConfirmClickListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialog dialog = this.dialog;
        ColorPickerDialog.ColorPickerDialogCompanion colorPickerInstance = ColorPickerDialog.COMPANION;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        ColorPanelView colorPanel = dialog.colorPanel;
        // Throws if the dialog has no color panel.
        Intrinsics.checkNotNull(colorPanel);
        int color = colorPanel.getColor();
        int initialColor = dialog.initialColor;
        // When the colors differ nothing happens: the dialog stays open and no color is applied.
        if (color == initialColor) {
            dialog.applyColor(initialColor);
            dialog.dismiss();
        }
    }
}
