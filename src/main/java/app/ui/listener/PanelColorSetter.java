/*
 * Runnable that applies a fixed color to a color panel when it runs, so the color can be set later
 * than when the object is created.
 */
package app.ui.listener;

import com.quaverel.imagetopdfconverter.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPanelView;

import kotlin.jvm.internal.Intrinsics;

public final class PanelColorSetter implements Runnable {

    public final ColorPanelView panel;

    public final int color;

    public PanelColorSetter(ColorPanelView panel, int color) {
        this.panel = panel;
        this.color = color;
    }

    @Override
    public void run() {
        ColorPanelView panel = this.panel;
        int color = this.color;
        ColorPickerDialog.ColorPickerDialogCompanion colorPickerInstance = ColorPickerDialog.COMPANION;
        // Throws if the panel is null rather than calling setColor on it.
        Intrinsics.checkNotNullParameter(panel, "$colorPanelView");
        panel.setColor(color);
    }
}
