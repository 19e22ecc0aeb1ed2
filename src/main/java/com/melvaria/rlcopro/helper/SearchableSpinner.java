package com.melvaria.rlcopro.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A Spinner that, when tapped, opens a dialog listing its adapter's items with a search box
 * (case-insensitive, anywhere in the item's text) instead of the usual drop-down. The project's
 * own copy of the toptoche SearchableSpinner, with _isDirty readable.
 */
public class SearchableSpinner extends Spinner {

    /**
     * False until the user picks an item in the search dialog, then true for good. Selections
     * made by code, such as the first one after setAdapter(), leave it as it is, so listeners can
     * tell a user's pick from them.
     */
    public boolean _isDirty;

    private String mTitle = "Select Item";
    private AlertDialog mDialog;

    public SearchableSpinner(Context context) {
        this(context, null);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.spinnerStyle);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        // Dialog mode: the spinner's own drop-down, never used, then needs no touch handling.
        super(context, attrs, defStyleAttr, MODE_DIALOG);
        setClickable(true);
    }

    /** Title of the search dialog. */
    public void setTitle(String title) {
        mTitle = title;
    }

    /** The same as _isDirty (not View's "needs redraw"). */
    @Override
    public boolean isDirty() {
        return _isDirty;
    }

    @Override
    public boolean performClick() {
        showSearchDialog();
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDetachedFromWindow();
    }

    private void showSearchDialog() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null || (mDialog != null && mDialog.isShowing())) {
            return;
        }
        Context context = getContext();
        final List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add(String.valueOf(adapter.getItem(i)));
        }
        // positions.get(row) is the adapter position of the dialog's row, whatever the filter.
        final List<Integer> positions = new ArrayList<>();
        final ArrayAdapter<String> listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        filter(labels, "", positions, listAdapter);

        EditText search = new EditText(context);
        search.setHint("Search...");
        search.setSingleLine(true);
        search.setInputType(InputType.TYPE_CLASS_TEXT);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(labels, s.toString(), positions, listAdapter);
            }
        });
        ListView listView = new ListView(context);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int row, long id) {
                int position = positions.get(row);
                mDialog.dismiss();
                onItemPicked(position);
            }
        });

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding / 2, padding, 0);
        content.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        mDialog = new AlertDialog.Builder(context)
                .setTitle(mTitle)
                .setView(content)
                .setPositiveButton("CLOSE", null)
                .create();
        mDialog.show();
    }

    private static void filter(List<String> labels, String query, List<Integer> positions,
                               ArrayAdapter<String> listAdapter) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        positions.clear();
        listAdapter.setNotifyOnChange(false);
        listAdapter.clear();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).toLowerCase(Locale.ROOT).contains(needle)) {
                positions.add(i);
                listAdapter.add(labels.get(i));
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    private void onItemPicked(int position) {
        _isDirty = true;
        if (position != getSelectedItemPosition()) {
            // The listener hears of it once, from the spinner's layout of the new selection.
            setSelection(position, false);
        } else {
            // A Spinner reports changes only; picking the shown item is still a pick.
            OnItemSelectedListener listener = getOnItemSelectedListener();
            if (listener != null) {
                listener.onItemSelected(this, getSelectedView(), position, getAdapter().getItemId(position));
            }
        }
    }
}
