/*
 * Sorts the given items in place with ContactItemComparator, then records where each index letter
 * first appears. These letters come from the first character of getItemForIndex, uppercased, or
 * "#". getView shows a letter header only on the first row of each section. The SectionIndexer
 * methods map between rows and sections over the same two lists, so a list view can fast-scroll by
 * letter.
 */
package com.norvania.ybtappcal.activity.functionModule.citylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.norvania.ybtappcal.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>Description:</br>城市列表Adapter：按拼音排序，每个首字母的第一行显示字母标题
 * </p>
 */
public class ContactListAdapter extends ArrayAdapter<ContactItemInterface> implements SectionIndexer {
    private int resource;
    /**
     * Parallel lists: sections.get(i) is a letter and sectionPositions.get(i) is the first row
     * with it. Positions are ascending because rows are scanned in order.
     */
    private List<String> sections = new ArrayList<String>();
    private List<Integer> sectionPositions = new ArrayList<Integer>();

    /**
     * 传入的列表按拼音排序（原列表本身被排序，调用者可按同一位置取值）
     */
    public ContactListAdapter(Context context, int resource, List<ContactItemInterface> items) {
        super(context, resource, items);
        this.resource = resource;
        // Sorts the caller's list itself, so afterwards the caller and the adapter see the same
        // order.
        Collections.sort(items, new ContactItemComparator());
        for (int i = 0; i < items.size(); i++) {
            String letter = getLetter(items.get(i));
            // A letter already seen is not added again, so each letter has one section starting at
            // its first row.
            if (!sections.contains(letter)) {
                sections.add(letter);
                sectionPositions.add(i);
            }
        }
    }

    private String getLetter(ContactItemInterface item) {
        String index = item.getItemForIndex();
        // Null, empty or non-letter starts map to "#". For example, "3rd" gives "#" and "beijing"
        // gives "B".
        if (index == null || index.isEmpty() || !Character.isLetter(index.charAt(0))) {
            return "#";
        }
        return index.substring(0, 1).toUpperCase();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ContactItemInterface item = getItem(position);
        TextView sectionTextView = (TextView) convertView.findViewById(R.id.sectionTextView);
        TextView cityName = (TextView) convertView.findViewById(R.id.cityName);
        int section = getSectionForPosition(position);
        // The header shows only on a section's first row. With starts [0, 4], row 4 is in section
        // 1 and starts it, so the header shows; row 5 is also in section 1 but hides it.
        if (getPositionForSection(section) == position) {
            sectionTextView.setText(sections.get(section));
            sectionTextView.setVisibility(View.VISIBLE);
        } else {
            // It must be hidden explicitly because a reused row may still show a header from its
            // earlier position.
            sectionTextView.setVisibility(View.GONE);
        }
        cityName.setText(item.getDisplayInfo());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        if (sectionPositions.isEmpty()) {
            return 0;
        }
        // A section number past the end is clamped to the last section. With no sections, position
        // 0 is returned.
        return sectionPositions.get(Math.min(section, sectionPositions.size() - 1));
    }

    @Override
    public int getSectionForPosition(int position) {
        // Because starts are ascending, the last start not beyond the position wins. With starts
        // [0, 4, 9], position 6 gives section 1, and positions before any start fall back to 0.
        int section = 0;
        for (int i = 0; i < sectionPositions.size(); i++) {
            if (sectionPositions.get(i) <= position) {
                section = i;
            }
        }
        return section;
    }
}
