/*
 * Shows a bottom-anchored dialog for picking a body weight with two number pickers, one for whole
 * units and one for a single decimal digit, and hands the choice to the Resultant callback in
 * kilograms. The incoming w is treated as kilograms; when isKg is false the pickers show pounds,
 * and the result is converted back to kilograms before the callback runs. The constructor builds
 * and shows the dialog itself and keeps no state.
 */
package taltelin.melsevenabs.classes;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import taltelin.melsevenabs.R;
import taltelin.melsevenabs.helpers.Converter;

public class DialogW {
    public DialogW(Context cont, final boolean isKg, final float w, final DialogW.Resultant resultant, String title){
        // With no callback or no context the constructor returns and no dialog is shown.
        if (resultant == null) return;
        if (cont == null) return;
        final Dialog dialog = new Dialog(cont);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.wight_dialog);
                        ((TextView) dialog.findViewById(R.id.wdTitle)).setText(title);
        final NumberPicker w1 = dialog.findViewById(R.id.wNum1);
        final NumberPicker w2 = dialog.findViewById(R.id.wNum2);
                        w1.setWrapSelectorWheel(false);
                        // The second picker is the single decimal digit, 0 to 9.
                        w2.setMaxValue(9);
                        w2.setMinValue(0);
                        // Whole-unit ranges are 20 to 220 for kilograms and 40 to 750 for pounds;
                        // wrapping is off on both pickers, so scrolling stops at the ends.
                        if (isKg) {
                            w1.setMaxValue(220);
                            w1.setMinValue(20);
                        } else {
                            w1.setMaxValue(750);
                            w1.setMinValue(40);
                            ((TextView) dialog.findViewById(R.id.wVal)).setText(cont.getString(R.string.txt_lb));
                        }
                        w2.setWrapSelectorWheel(false);
                        // A positive w preselects that weight, converted to pounds first when
                        // needed and split into whole and decimal parts. Zero or a negative w
                        // falls back to 70 kg, shown in pounds when needed, with decimal 0.
                        if (w > 0) {
                            w1.setValue(Converter.getKGOnly(isKg ? w : Converter.getLB(w)));
                            w2.setValue(Converter.getGOnly(!isKg ? Converter.getLB(w) : w));
                        } else {
                            w1.setValue(Converter.getKGOnly(!isKg ? Converter.getLB(70) : 70));
                            w2.setValue(0);
                        }
        // Pound values go through getKG, so the callback always receives kilograms; the dialog
        // closes after the callback.
        dialog.findViewById(R.id.wSet).setOnClickListener(v -> {
                        if (isKg)
                            resultant.result(Converter.getDoubleFrom2Int(w1.getValue(), w2.getValue()));
                        else
                            resultant.result(Converter.getKG(Converter.getDoubleFrom2Int(w1.getValue(), w2.getValue())));
                            dialog.dismiss();});
        // Cancel closes without calling result.
        dialog.findViewById(R.id.wCancel).setOnClickListener(v -> dialog.dismiss());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideBottom;
            // The dialog is anchored to the bottom at full width and slides in.
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
                       }
                        dialog.show();
    }
    /**
     * Receives the chosen weight in kilograms.
     */
    public interface Resultant {
        public void result(float w);

    }
}
