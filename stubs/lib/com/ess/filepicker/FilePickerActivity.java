// Replacement for FilePicker (com.ess.filepicker), written for this project: the picker screen. It
// lists a folder of the device's storage (folders first, then the files of the asked types); a folder
// opens, ".." goes up, a file is returned as the extras "file" (File) and "fileName".
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FilePickerActivity extends Activity {

    static final String EXTRA_FILE_TYPES = "fileTypes";

    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private List<String> fileTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] types = getIntent().getStringArrayExtra(EXTRA_FILE_TYPES);
        fileTypes = types == null ? new ArrayList<>() : Arrays.asList(types);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(entries.get(position)));
        setContentView(list);
        open(Environment.getExternalStorageDirectory());
    }

    private void open(File file) {
        if (file.isFile()) {
            setResult(RESULT_OK, new Intent().putExtra("file", file).putExtra("fileName", file.getName()));
            finish();
            return;
        }
        setTitle(file.getPath());
        entries.clear();
        adapter.clear();
        File parent = file.getParentFile();
        if (parent != null && parent.canRead()) {
            entries.add(parent);
            adapter.add("..");
        }
        File[] children = file.listFiles();
        if (children != null) {
            Arrays.sort(children, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File child : children) {
                String name = child.getName();
                String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                if (child.isDirectory() || fileTypes.isEmpty() || fileTypes.contains(type)) {
                    entries.add(child);
                    adapter.add(child.isDirectory() ? name + "/" : name);
                }
            }
        }
    }
}
