/*
 * Feeds a list view with country rows showing a name, a dialing code and, on the first row of each
 * letter group, a letter header. It also answers the SectionIndexer queries a side bar uses to
 * jump to a letter. Every section answer is recomputed from getSectionForPosition by scanning the
 * list, and nothing is cached. Rows must therefore already be grouped by letter for the headers
 * and the jumps to agree. setColor changes the highlighted row and redraws the list.
 */
package com.sysato.labapp.ui.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.CountryCodeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Country list of the phone-number screen, in the order given, with a letter header wherever the
 * first letter of the English name changes. Sections are those letters, so the side bar can jump
 * to them.
 */
public class MyCodeAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;
    private ArrayList<CountryCodeModel> mList;
    /**
     * Chinese name followed by English name of the selected row, or "" for none.
     */
    private String selected = "";

    public MyCodeAdapter(Context context, ArrayList<CountryCodeModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setColor(String selected) {
        // A null key is stored as "", so the equals call in getView never meets a null.
        this.selected = selected == null ? "" : selected;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CountryCodeModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the holder kept in the view's tag, so findViewById runs only once
        // per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_country_code, parent, false);
            holder = new ViewHolder();
            holder.letterTxt = convertView.findViewById(R.id.country_letter);
            holder.nameTxt = convertView.findViewById(R.id.country_name);
            holder.numTxt = convertView.findViewById(R.id.country_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CountryCodeModel model = mList.get(position);
        // The section is a character code, not an index, so it can be turned back into the header
        // letter.
        int section = getSectionForPosition(position);
        // The header shows only on the first row with its letter. For rows Albania, Algeria,
        // Bahrain, the position for 'A' is 0, so row 1 hides its header and row 2 shows 'B'.
        if (getPositionForSection(section) == position) {
            holder.letterTxt.setVisibility(View.VISIBLE);
            holder.letterTxt.setText(String.valueOf((char) section));
        } else {
            holder.letterTxt.setVisibility(View.GONE);
        }
        // The shown name follows the resource locale's language, Chinese for "zh" and English
        // otherwise. Grouping always uses the English name.
        boolean zh = mContext.getResources().getConfiguration().locale.getLanguage().equals("zh");
        holder.nameTxt.setText(zh ? model.getCname() : model.getEname());
        String num = model.getNum() == null ? "" : model.getNum();
        // Adds '+' unless it is already there, so "86" and "+86" both show "+86". A null number
        // shows just "+".
        holder.numTxt.setText(num.startsWith("+") ? num : "+" + num);
        // The row is highlighted when setColor's key equals this row's Chinese name followed by
        // its English name. Name and number change colour together.
        int color = selected.equals(model.getCname() + model.getEname()) ? Color.parseColor("#3aa3ee") : Color.parseColor("#848484");
        holder.nameTxt.setTextColor(color);
        holder.numTxt.setTextColor(color);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        // Collects the distinct letters in the order they first appear, scanning every row.
        List<String> sections = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            String letter = String.valueOf((char) getSectionForPosition(i));
            if (!sections.contains(letter)) {
                sections.add(letter);
            }
        }
        return sections.toArray();
    }

    /**
     * First adapter position whose letter is the given one, or -1 when there is none.
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan from the top. Each getView call goes through here, so drawing a row costs
        // time in proportion to the list length.
        for (int i = 0; i < mList.size(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The upper-case first letter of the English name, or '#' when it does not start with one.
     */
    @Override
    public int getSectionForPosition(int position) {
        String ename = mList.get(position).getEname();
        if (ename == null || ename.trim().isEmpty()) {
            return '#';
        }
        // Trimming and upper-casing with Locale.US keep the result independent of the device
        // language. " ghana" gives 'G', while a name starting with 'Å' gives '#' because it falls
        // outside A–Z.
        char first = ename.trim().toUpperCase(Locale.US).charAt(0);
        return first >= 'A' && first <= 'Z' ? first : '#';
    }

    static class ViewHolder {
        TextView letterTxt;
        TextView nameTxt;
        TextView numTxt;
    }
}
