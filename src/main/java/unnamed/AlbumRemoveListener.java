/*
 * Removes one photo from the album's shared list when its thumbnail is clicked. For type 1 photos
 * it first clears the matching selection flags, then it refreshes the count label and the preview
 * adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopAlbumView;

final class AlbumRemoveListener implements View.OnClickListener {
    private AlbumAdapter adapter;
    private int position;

    AlbumRemoveListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View button) {
        AlbumItem album = WeShopAlbumView.getPhotoList(adapter.albumView).get(position);
        if (album.type == 1) {
            // Each selected id, turned into a string, is compared with the item's id. Every match
            // has its checked flag set false, duplicates included.
            for (int j = 0; j < WeShopAlbumView.getSelection(adapter.albumView).ids.size(); j++) {
                if (("" + WeShopAlbumView.getSelection(adapter.albumView).ids.get(j)).equals(WeShopAlbumView.getPhotoList(adapter.albumView)
                    .get(position).id)) {
                    WeShopAlbumView.getSelection(adapter.albumView).checked.set(j, false);
                }
            }
            WeShopAlbumView.getAlbumAdapter(adapter.albumView).notifyDataSetChanged();
        }

        WeShopAlbumView.getPhotoList(adapter.albumView).remove(position); // 移除选中的图片
        // The count is read after the removal, so it already reflects the shorter list: 5 entries,
        // remove one, size 4, count 3, label "3/9".
        WeShopAlbumView.setCount(adapter.albumView, adapter.getCount());
        WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount() + "/9"); // 更新数量显示
        WeShopAlbumView.getPreviewAdapter(adapter.albumView).notifyDataSetChanged(); // 更新预览图片
    }
}
