/*
 * Keeps the image paths in one list that loadPhotos fills before the adapter is attached; the
 * adapter reads that list directly. pick reads the Crop back from the launching intent, so the
 * crop travels only in the intent. Without a crop, the original file's path is returned uncut. If
 * the picture cannot be decoded or written, the picker ends with RESULT_CANCELED and no data.
 */
package com.bt.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.album.entity.Crop;
import com.bumptech.glide.Glide;
import com.bt.album.entity.PhotoItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The photo picker: the device's pictures, newest first, in a grid. A tap cuts the picture to the
 * asked size (centred) into the cache folder and returns it as the one item of the list extra
 * {@link #SELECT_PHOTO_LIST}.
 */
public class PhotoListActivity extends AppCompatActivity {
    public static final String SELECT_PHOTO_LIST = "selectPhotoList";
    public static final String EXTRA_CROP = "crop";

    private final List<String> photos = new ArrayList<>();

    /**
     * The Crop goes in as a Serializable extra; a null crop means the picked file is returned as
     * it is.
     */
    public static Intent createIntent(Context context, Crop crop) {
        return new Intent(context, PhotoListActivity.class).putExtra(EXTRA_CROP, crop);
    }

    public static Intent newIntent(Context context, Crop crop) {
        return createIntent(context, crop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        setContentView(grid);
        loadPhotos();
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // A third of the grid's width makes square cells. Before the grid is laid out its
                // width is 0, so the cell height falls back to wrap_content.
                int size = parent.getWidth() / 3;
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String path = photos.get(position);
                Glide.with(holder.itemView).load(new File(path)).into((ImageView) holder.itemView);
                // The listener captures this row's path; rebinding a recycled holder replaces both
                // the picture request and the listener.
                holder.itemView.setOnClickListener(v -> pick(path));
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
    }

    private void loadPhotos() {
        String[] columns = {MediaStore.Images.Media.DATA};
        // Only the DATA column, the file path, is read, sorted by DATE_ADDED descending. The query
        // may return null, which the loop checks, and try-with-resources closes the cursor.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            // Without the storage permission the grid stays empty.
        }
    }

    private void pick(String path) {
        // Read back from the launching intent on every tap rather than kept in a field.
        Crop crop = (Crop) getIntent().getSerializableExtra(EXTRA_CROP);
        String picked = path;
        if (crop != null) {
            try {
                picked = cut(path, crop);
            } catch (IOException e) {
                // A read or write failure returns no path at all, so the caller sees a cancel.
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
        }
        ArrayList<PhotoItem> selected = new ArrayList<>();
        selected.add(new PhotoItem(picked));
        setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(SELECT_PHOTO_LIST, selected));
        finish();
    }

    /** The picture centred and cut to the crop's aspect, scaled to its size, as a JPEG in the cache. */
    String cut(String path, Crop crop) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            throw new IOException("not a picture: " + path);
        }
        // The larger of the two ratios makes the scaled picture cover the crop in both directions.
        // For a 4000x3000 photo cut to 600x600, scale = max(0.15, 0.2) = 0.2, so a 3000x3000
        // square is taken from x = 500, y = 0 and scaled to 600x600.
        float scale = Math.max(crop.getWidth() / (float) source.getWidth(),
                crop.getHeight() / (float) source.getHeight());
        // The min keeps rounding from asking for more pixels than the source has.
        int cutWidth = Math.min(source.getWidth(), Math.round(crop.getWidth() / scale));
        int cutHeight = Math.min(source.getHeight(), Math.round(crop.getHeight() / scale));
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - cutWidth) / 2,
                (source.getHeight() - cutHeight) / 2, cutWidth, cutHeight);
        Bitmap scaled = Bitmap.createScaledBitmap(cut, crop.getWidth(), crop.getHeight(), true);
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // JPEG at quality 90; try-with-resources closes the stream before the path is
            // returned, and a write error reaches pick as a cancel.
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return out.getAbsolutePath();
    }
}
