/*
 * The constructor inflates the shared search layout into this vertical layout and wires up its
 * input, clear button and tips list. Subclasses supply what refresh, search and tipClick do. Each
 * non-empty edit calls refresh with the whole text, and the search key goes through doSearch. A
 * tapped tip is passed on as the adapter's item object.
 */
package com.norvania.ybtappcal.view.searchView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvania.ybtappcal.R;

/**
 * The search box shared by the search views: typing shows the tips list and asks for new tips,
 * the keyboard's search key searches the text, a tap on a tip hands the tip on, the cross clears.
 */
abstract class BaseSearchView extends LinearLayout {

    /**
     * Left protected so subclasses can read or set the typed text.
     */
    protected EditText etInput;
    private ImageView ivDelete;
    private ListView lvTips;

    BaseSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The inflated layout must hold the three ids looked up below. If one is missing,
        // findViewById returns null and the listener setup below throws NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.search_layout, this);
        etInput = (EditText) findViewById(R.id.search_et_input);
        ivDelete = (ImageView) findViewById(R.id.search_iv_delete);
        lvTips = (ListView) findViewById(R.id.search_lv_tips);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the clear button and the tips, and asks for fresh tips
                // once per edit. Emptying the box hides both and calls nothing.
                if (s.length() > 0) {
                    ivDelete.setVisibility(VISIBLE);
                    lvTips.setVisibility(VISIBLE);
                    refresh(s.toString());
                } else {
                    ivDelete.setVisibility(GONE);
                    lvTips.setVisibility(GONE);
                }
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Keyboards send either the search action, with event possibly null, or a raw
                // Enter key. Only the Enter key-down counts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the text watcher, which then hides the button and the
                // tips.
                etInput.setText("");
            }
        });
        lvTips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tips are hidden before the item is handed on.
                lvTips.setVisibility(GONE);
                tipClick(parent.getItemAtPosition(position));
            }
        });
    }

    public void setAutoCompleteAdapter(ListAdapter adapter) {
        // The items of this adapter are what tipClick receives.
        lvTips.setAdapter(adapter);
    }

    /**
     * Hides the tips and the keyboard, then searches the typed text.
     */
    void doSearch() {
        lvTips.setVisibility(GONE);
        // getSystemService may return null, hence the check before hiding the keyboard.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
        search(etInput.getText().toString());
    }

    abstract void refresh(String text);

    abstract void search(String text);

    abstract void tipClick(Object item);
}
