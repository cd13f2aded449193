// Stand-in for com.zzti.fengyongge.imagepicker.PhotoSelectorActivity (fengyongge imagepicker): a
// grid of the device's images (MediaStore); up to the "limit" extra can be checked, and "完成"
// returns their paths as the Serializable extra "photos" (an ArrayList<String>).
package com.zzti.fengyongge.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's image paths from MediaStore in a three-column grid; a tap toggles a path in
 * selected, capped at limit, and the done button returns that list as the result.
 */
public class PhotoSelectorActivity extends Activity {
    private final List<String> paths = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int limit;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = getIntent().getIntExtra("limit", 9);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.parseColor("#FF333333"));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = barText("返回", pad);
        back.setOnClickListener(v -> finish());
        TextView title = barText("选择图片", pad);
        done = barText("", pad);
        done.setOnClickListener(v -> {
            Bundle extras = new Bundle();
            extras.putSerializable("photos", selected);
            setResult(RESULT_OK, new Intent().putExtras(extras));
            finish();
        });
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(done);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        loadPaths();
        grid.setAdapter(new Adapter());
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = paths.get(position);
            // remove() returning true means the path was already checked, so the tap unchecks it;
            // the limit is tested only otherwise, so a full selection can still shrink.
            if (selected.remove(path)) {
                view.findViewWithTag("check").setVisibility(View.GONE);
            } else if (selected.size() >= limit) {
                Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
            } else {
                selected.add(path);
                view.findViewWithTag("check").setVisibility(View.VISIBLE);
            }
            updateDone();
        });
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + limit + ")");
        done.setEnabled(!selected.isEmpty());
        done.setTextColor(selected.isEmpty() ? Color.GRAY : Color.WHITE);
    }

    private TextView barText(String text, int pad) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** The paths of the device's images, newest first. */
    private void loadPaths() {
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " desc")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null) paths.add(path);
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
        }
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            int size = parent.getWidth() / 3;
            if (cell == null) {
                cell = new FrameLayout(PhotoSelectorActivity.this);
                ImageView image = new ImageView(PhotoSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView check = new TextView(PhotoSelectorActivity.this);
                check.setTag("check");
                check.setText("✓");
                check.setTextColor(Color.WHITE);
                check.setGravity(Gravity.CENTER);
                check.setBackgroundColor(Color.parseColor("#8800CC99"));
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Each cell is a third of the grid's width; before layout that width can be 0, so the
            // decode size below is kept at 64 or more.
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            String path = paths.get(position);
            ImageLoading.load((ImageView) cell.getChildAt(0), path, Math.max(size, 64));
            cell.findViewWithTag("check").setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
            return cell;
        }
    }
}
