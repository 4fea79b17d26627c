/*
 * Abstract list dialog. A subclass supplies string items, which an ArrayAdapter shows in a
 * ListView, and one extra view closes the dialog through a dismiss listener. Item clicks reach an
 * empty onItemClick, so a subclass overrides it to react.
 */
package com.yx.recordIdentify.dialog.simple;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.dialog.recycler.SimpleListDismissListener;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.dialog.AppDialog;

import java.util.List;

public abstract class SimpleListViewDialog extends AppDialog
implements AdapterView.OnItemClickListener {

    public abstract List<String> getItems();

    public SimpleListViewDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(2131427408);
        // getItems is called from this superclass constructor, before any subclass field
        // initializers have run. Overrides must therefore not depend on the subclass's own
        // instance fields.
        ArrayAdapter adapter = new ArrayAdapter(context,
                2131427434, R.id.tv_name, getItems());
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        findViewById(R.id.kye).setOnClickListener(new SimpleListDismissListener(this));
        TextView textView = findViewById(R.id.title);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
