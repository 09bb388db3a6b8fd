/*
 * Assigns PDFViewActivity's pdfView from its decor view, or from a given root, and unbind clears
 * that one field after checking it has not run before.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binds the PDF view that PDFViewActivity fills with the downloaded contract.
 */
public class PDFViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target there means the bindings were already released.
   */
  private PDFViewActivity target;

  @UiThread
  public PDFViewActivity_ViewBinding(PDFViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFViewActivity_ViewBinding(PDFViewActivity target, View source) {
    this.target = target;

    // Throws at binding time if R.id.pdfView is missing or is not a PDFView.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFViewActivity target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
