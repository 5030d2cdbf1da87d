/*
 * Shows a PDF in a horizontally swiping viewer, with the file title as the toolbar title. When the
 * "is_qucik_conenct" extra is true the file is read from the app's assets at "quick_connect_path";
 * otherwise it is read from the Tutorial folder using the "fileUrl" title. The current page is
 * tracked through the page-change callback, and the home button closes the screen.
 */
package com.sysato.labapp.ui.user.activity;

import android.view.MenuItem;

import butterknife.BindView;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.sysato.labapp.R;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;

import java.io.File;

public class PdfViewActivity extends SimpleActivity implements OnPageChangeListener{
    @BindView(R.id.pdfview)
    PDFView pdfView;
    String filePath ="";
    /**
     * Starts at page 1 and is updated by onPageChanged.
     */
    Integer pageNumber =1;
    String title;
    boolean isquick;
    String quickPath;
    String filetitle;

    @Override
    protected void initEventAndData() {
         // Holds only the file name; intData joins it to the Tutorial folder.
         filetitle=getIntent().getStringExtra("fileUrl");
         initMainToolBar(filetitle);
         isquick=getIntent().getBooleanExtra("is_qucik_conenct",false);
         quickPath=getIntent().getStringExtra("quick_connect_path");

        // Any exception thrown while opening either source is caught here, so the screen stays
        // open with an empty viewer.
        try {
            if(!isquick){
                intData();
            }else {
                pdfView.fromAsset(quickPath)
                        .defaultPage(pageNumber)
                        .showMinimap(false)
                        .enableSwipe(true)
                        .onPageChange(this)
                        .swipeVertical(false)
                        .load();
            }


        }catch (Exception e){

        }

    }

    public void  intData(){
        filePath = AppUtils.getDefaultPath() + "Tutorial/";
        File file = new File(filePath + filetitle);
        // A missing file shows a "file does not exist" toast instead of loading.
        if(file.exists()){
            pdfView.fromFile(file)
                    .defaultPage(pageNumber)
                    .showMinimap(false)
                    .enableSwipe(true)
                    .onPageChange(this)
                    .swipeVertical(false)
                    .load();
        }else {
            ToastUtil.show(getString(R.string.file_no_exists));
        }


    }
    @Override
    protected int getLayout() {
        return R.layout.view_pdf_view_activity;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
            pageNumber=page;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the item is still passed to the superclass afterwards.
        if(item!=null){
            switch (item.getItemId()){
                case android.R.id.home:
                    finish();
                    break;

            }
        }
        return super.onOptionsItemSelected(item);
    }
}
