// Stand-in for android-pdfview (com.joanzapata.pdfview; not served): only the members this app uses, drawn with android.graphics.pdf.PdfRenderer.
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {

    /** page counts from 1. */
    void onPageChanged(int page, int pageCount);
}
