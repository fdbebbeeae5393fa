/*
 * Binds the content_printer_conf layout: a ConstraintLayout with a submit button and three text
 * input fields whose IDs are printer_charline, printer_dpi and printer_widthMM. inflate creates
 * the views, and bind checks for all four in order, so an instance always carries every field.
 * Nothing here parses or validates the text the fields hold.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ContentPrinterConfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmitPrinterconf;

  @NonNull
  public final TextInputEditText printerCharline;

  @NonNull
  public final TextInputEditText printerDpi;

  @NonNull
  public final TextInputEditText printerWidthMM;

  private ContentPrinterConfBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmitPrinterconf, @NonNull TextInputEditText printerCharline,
      @NonNull TextInputEditText printerDpi, @NonNull TextInputEditText printerWidthMM) {
    this.rootView = rootView;
    this.btnSubmitPrinterconf = btnSubmitPrinterconf;
    this.printerCharline = printerCharline;
    this.printerDpi = printerDpi;
    this.printerWidthMM = printerWidthMM;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrinterConfBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrinterConfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so attachment happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_printer_conf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrinterConfBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id holds the current lookup's ID, so a break leaves the failing one for the message.
      id = R.id.btn_submit_printerconf;
      MaterialButton btnSubmitPrinterconf = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPrinterconf == null) {
        break missingId;
      }

      id = R.id.printer_charline;
      TextInputEditText printerCharline = ViewBindings.findChildViewById(rootView, id);
      if (printerCharline == null) {
        break missingId;
      }

      // Example: if the button and printer_charline exist but printer_dpi does not, the break
      // leaves id at R.id.printer_dpi, and printer_widthMM is not checked.
      id = R.id.printer_dpi;
      TextInputEditText printerDpi = ViewBindings.findChildViewById(rootView, id);
      if (printerDpi == null) {
        break missingId;
      }

      id = R.id.printer_widthMM;
      TextInputEditText printerWidthMM = ViewBindings.findChildViewById(rootView, id);
      if (printerWidthMM == null) {
        break missingId;
      }

      return new ContentPrinterConfBinding((ConstraintLayout) rootView, btnSubmitPrinterconf,
          printerCharline, printerDpi, printerWidthMM);
    }
    // getResourceName turns the ID into its resource name; it is called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
