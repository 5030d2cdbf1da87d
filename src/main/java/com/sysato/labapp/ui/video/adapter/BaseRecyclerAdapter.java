/*
 * Lists tutorial files in a RecyclerView, one row per bean, each showing the title, the date part
 * of the creation time, the size and a download indicator. setData swaps in a copy of the caller's
 * list. Each row looks for a local file named after its title in the Tutorial folder. While the
 * bean's state is true, a donut shows current/total progress. Otherwise an icon shows whether a
 * local file exists at the full total size.
 */
package com.sysato.labapp.ui.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.PublicInfoBean;
import com.sysato.labapp.util.AppUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.RecyclerHolder> {


    private Context mContext;
    /**
     * Folder where downloaded files are expected; each file name is the bean's title.
     */
    String filePath = AppUtils.getDefaultPath() + "Tutorial/";
    /**
     * The adapter keeps its own list, so adding to or removing from the caller's list shows
     * nowhere until setData is called again.
     */
    List<PublicInfoBean.DetailBean.FilesBean> fileList = new ArrayList<>();
    public BaseRecyclerAdapter(RecyclerView recyclerView) {
        this.mContext = recyclerView.getContext();
    }

    public void setData(List<PublicInfoBean.DetailBean.FilesBean> dataList) {
        // A null list is ignored and keeps the current rows, while an empty list clears them.
        if (dataList != null) {
            fileList.clear();
            fileList.addAll(dataList);
            notifyDataSetChanged();
        }
    }


    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_instruct_tutorial_adapter_layout, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        holder.nameTxt.setText(fileList.get(position).getFileTitle());
        // Only the text before the first space is shown, so a time-of-day part is dropped.
        if (fileList.get(position).getCreateTime().contains(" ")) {
            holder.dateTxt.setText(fileList.get(position).getCreateTime().split(" ")[0]);
        }
        holder.fileSizeTxt.setText(fileList.get(position).getFileSize());
        File nowfile = new File(filePath + fileList.get(position).getFileTitle());
        // Three cases: not downloading with a local file, downloading, or not downloading with no
        // file.
        if (!fileList.get(position).isState() && nowfile.exists()) {
            holder.imgDowmload.setVisibility(View.VISIBLE);
            holder.donutProgress.setVisibility(View.GONE);
            // A file counts as complete only when its byte length equals totalSize exactly; a
            // shorter, partial file keeps the plain download icon.
            if (fileList.get(position).getTotalSize() == nowfile.length()) {
                holder.imgDowmload.setBackgroundResource(R.mipmap.file_uploaded);
            } else {
                holder.imgDowmload.setBackgroundResource(R.mipmap.flie_upload);
            }
        } else if (fileList.get(position).isState()) {
            holder.imgDowmload.setBackgroundResource(R.mipmap.flie_upload);
            holder.imgDowmload.setVisibility(View.GONE);
            holder.donutProgress.setVisibility(View.VISIBLE);
            int percent;
            // The 100L makes the product a long before dividing, so large byte counts do not
            // overflow int. For example, current 512 and total 2048 give 51200 / 2048 = 25.
            percent = (int) (100L * fileList.get(position).getCurrentSize() / fileList.get(position).getTotalSize());
            Logger.i("percent:" + percent);
            holder.donutProgress.setProgress(percent);

        } else {
            holder.imgDowmload.setBackgroundResource(R.mipmap.flie_upload);
            holder.imgDowmload.setVisibility(View.VISIBLE);
            holder.donutProgress.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return fileList.size();
    }

    /**
     * Caches the row's child views once so each bind does not search for them again.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        DonutProgress donutProgress;
        TextView nameTxt;
        TextView dateTxt;
        TextView fileSizeTxt;
        ImageView imgDowmload;

        private RecyclerHolder(View itemView) {
            super(itemView);
            nameTxt = itemView.findViewById(R.id.name_txt);
            dateTxt = itemView.findViewById(R.id.date_txt);
            donutProgress = itemView.findViewById(R.id.circle_progress);
            imgDowmload = itemView.findViewById(R.id.img_load);
            fileSizeTxt = itemView.findViewById(R.id.file_size_txt);

        }
    }
}
