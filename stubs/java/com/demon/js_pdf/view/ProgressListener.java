// Stand-in for the js_pdf library's com.demon.js_pdf.view.ProgressListener: told the loading
// progress of a DWebView, from 0 to 100.
package com.demon.js_pdf.view;

public interface ProgressListener {

    void LoadProgress(int progress);
}
