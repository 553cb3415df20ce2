/*
 * Turns a list of PageItem objects into list rows, choosing the layout from item.payload.type: 1
 * gives a picture row, 2 a rich row, 3 an info row and any other value a simple row. Each layout
 * has its own holder class, stored as the row's tag, so a recycled row is rebound without looking
 * up its views again. Colours, width, placeholders and the image loader all come from the
 * ModulePageLayout, with config.style picking the colours. Every returned row gets new touch and
 * click listeners for its position and item.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.component.ModulePageLayout;

import java.util.ArrayList;

public final class PageItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Kept by reference. Each element is cast to PageItem in getView, and a null element makes
     * getView return convertView untouched.
     */
    private ArrayList items;
    /**
     * Supplies the image loader, width, placeholders, text colour and row background colours used
     * while binding.
     */
    final ModulePageLayout pageLayout;
    /**
     * Only style is read, and only when a row is inflated: it picks the text colour, and the
     * values 8 and 9 also pick alternating backgrounds.
     */
    PageConfig config;
    /**
     * A scratch value overwritten at every inflation; it holds the colour of the last row built.
     */
    private int textColor;
    /**
     * Package-visible because TopImageClickListener and BottomImageClickListener start the image
     * viewer through adapter.context. It must be non-null, since the constructor asks it for the
     * inflater.
     */
    Context context;
    
    public PageItemAdapter(ModulePageLayout layout, Context ctx, ArrayList pageItems, PageConfig pageConfig)
    {
    	super();
        pageLayout = layout;
        context = ctx;
        items = pageItems;
        config = pageConfig;
        // The inflater is fetched once here and reused for every row.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        // Counts null elements too; getView answers those with whatever convertView it received.
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return (long)position;
    }

    /**
     * Every branch reuses convertView only when its tag is that branch's own holder type, and
     * inflates a new row otherwise. Text color and the alternating background are applied only
     * when a row is first inflated.
     */
    public final View getView(final int position, View convertView, ViewGroup parent) {
        SimpleItemHolder simpleitemholder;
        ImageTextHolder imagetextholder;
        RichItemHolder richitemholder;
        TextImageHolder textimageholder;
        // Throws if position is out of range or the element is not a PageItem.
        PageItem item = (PageItem)items.get(position);
        View result;
        // A row with no item or no payload gets no binding and no listeners.
        if(item == null || item.payload == null)
        	return convertView;
        // For example, type 0 or type 7 falls to the default simple row, as does any value other
        // than 1, 2 or 3.
        switch(item.payload.type)
        {
        default:
            // The instanceof test fails for a null convertView and for a row built by another
            // branch, so a recycled row of the wrong kind is replaced by a freshly inflated one.
            if(convertView != null && convertView.getTag() instanceof SimpleItemHolder)
            {
                simpleitemholder = (SimpleItemHolder)convertView.getTag();
                result = convertView;
            } else
            {
                convertView = inflater.inflate(R.layout.module_simple_row, null);
                simpleitemholder = new SimpleItemHolder(this);
                simpleitemholder.title = (TextView)convertView.findViewById(R.id.module_simple_title);
                simpleitemholder.image = (ImageView)convertView.findViewById(R.id.module_simple_image);
                // The colour is computed against the new row and the current style and applied
                // once. Rebinding a reused row keeps the colour it already has.
                textColor = ModulePageLayout.getTextColor(pageLayout, convertView, config.style);
                simpleitemholder.title.setTextColor(textColor);
                // Only styles 8 and 9 change the background; other styles above 7 keep the
                // layout's own. Parity comes from the position at inflation, so with style 8 a row
                // built at position 2 keeps evenColor when it is later reused for position 5.
                if(config.style > 7)
                {
                    if(config.style == 8)
                    {
                        if(position % 2 == 0)
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).evenColor);
                        else
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).oddColor);
                    } else
                    if(config.style == 9)
                        if(position % 2 == 0)
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).altEvenColor);
                        else
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).altOddColor);
                }
                // Storing the holder is what lets the instanceof check reuse this row on a later
                // call.
                convertView.setTag(simpleitemholder);
                result = convertView;
            }
            // item.title and item.imageUrl must be non-null. An empty string hides the matching view
            // instead of leaving blank space.
            if(!item.title.equals(""))
            {
                // Visibility is set in both directions because a reused row may have had its title
                // hidden.
                simpleitemholder.title.setVisibility(View.VISIBLE);
                simpleitemholder.title.setText(item.title);
            } else
            {
                simpleitemholder.title.setVisibility(View.GONE);
            }
            if(!item.imageUrl.equals(""))
            {
                simpleitemholder.image.setVisibility(View.VISIBLE);
                // The size comes from the layout width and the item's imageScale. The same value
                // goes to getImageUrl and to the loader as the first dimension, with 0 as the
                // second.
                int size = DensityUtil.scaledSize(ModulePageLayout.getWidth(pageLayout), item.imageScale, true);
                ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context, item.imageUrl, size, 0), simpleitemholder.image, ModulePageLayout.getPlaceholder(pageLayout), size, 0, null, 0);
            } else
            {
                simpleitemholder.image.setVisibility(View.GONE);
            }
            break;

        // The rich row needs payload.richInfo to be non-null, with non-null title, subtitle,
        // summary, coverUrl and secondaryUrl, since each is compared with an empty string.
        case 2: 
            if(convertView != null && convertView.getTag() instanceof RichItemHolder)
            {
                richitemholder = (RichItemHolder)convertView.getTag();
                result = convertView;
            } else
            {
                // The holder is created before inflation here, but it only receives views
                // afterwards, so the order has no effect.
                richitemholder = new RichItemHolder(this);
                convertView = inflater.inflate(R.layout.module_rich_row, null);
                richitemholder.coverImage = (ImageView)convertView.findViewById(R.id.module_rich_cover);
                richitemholder.secondaryImage = (ImageView)convertView.findViewById(R.id.module_rich_image);
                richitemholder.titleView = (TextView)convertView.findViewById(R.id.module_rich_title);
                richitemholder.subtitleView = (TextView)convertView.findViewById(R.id.module_rich_subtitle);
                richitemholder.summaryView = (TextView)convertView.findViewById(R.id.module_rich_summary);
                richitemholder.repostCountView = (TextView)convertView.findViewById(R.id.module_rich_reposts);
                richitemholder.commentCountView = (TextView)convertView.findViewById(R.id.module_rich_comments);
                richitemholder.authorLayout = (RelativeLayout)convertView.findViewById(R.id.module_rich_author);
                richitemholder.authorName = (TextView)convertView.findViewById(R.id.module_rich_author_name);
                richitemholder.authorTagline = (TextView)convertView.findViewById(R.id.module_rich_author_tagline);
                richitemholder.authorAvatar = (ImageView)convertView.findViewById(R.id.module_rich_author_avatar);
                // All seven text views of the rich row share one colour.
                textColor = ModulePageLayout.getTextColor(pageLayout, convertView, config.style);
                richitemholder.titleView.setTextColor(textColor);
                richitemholder.subtitleView.setTextColor(textColor);
                richitemholder.summaryView.setTextColor(textColor);
                richitemholder.repostCountView.setTextColor(textColor);
                richitemholder.commentCountView.setTextColor(textColor);
                richitemholder.authorName.setTextColor(textColor);
                richitemholder.authorTagline.setTextColor(textColor);
                // Same style 8 and 9 background rule as the simple row, with parity fixed at
                // inflation.
                if(config.style > 7)
                {
                    if(config.style == 8)
                    {
                        if(position % 2 == 0)
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).evenColor);
                        else
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).oddColor);
                    } else
                    if(config.style == 9)
                        if(position % 2 == 0)
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).altEvenColor);
                        else
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).altOddColor);
                }
                convertView.setTag(richitemholder);
                result = convertView;
            }
            // An empty field clears its view, so a recycled row keeps nothing of the previous
            // item's text.
            if(!item.payload.richInfo.title.equals(""))
                richitemholder.titleView.setText(Html.fromHtml(item.payload.richInfo.title));
            else
                richitemholder.titleView.setText("");
            if(!item.payload.richInfo.subtitle.equals(""))
                richitemholder.subtitleView.setText(Html.fromHtml(item.payload.richInfo.subtitle));
            else
                richitemholder.subtitleView.setText("");
            if(!item.payload.richInfo.summary.equals(""))
                richitemholder.summaryView.setText(Html.fromHtml(item.payload.richInfo.summary));
            else
                richitemholder.summaryView.setText("");
            // Each count is appended right after its label string with no separator, so any
            // spacing must be in the string resource. countA feeds reposts and countB feeds
            // comments.
            richitemholder.repostCountView.setText((new StringBuilder(String.valueOf(context.getString(R.string.count_reposts)))).append(item.payload.richInfo.countA).toString());
            richitemholder.commentCountView.setText((new StringBuilder(String.valueOf(context.getString(R.string.count_comments)))).append(item.payload.richInfo.countB).toString());
            if(!item.payload.richInfo.coverUrl.equals(""))
            {
                richitemholder.coverImage.setVisibility(View.VISIBLE);
                // The cover is loaded from its raw URL as a 32 dp square with the avatar
                // placeholder, not through getImageUrl.
                int imgSize = DensityUtil.dpToPx(context, 32F);
                ModulePageLayout.getImageLoader(pageLayout).loadImage(context, item.payload.richInfo.coverUrl, richitemholder.coverImage, ModulePageLayout.getAvatarPlaceholder(pageLayout), imgSize, imgSize, null, 0);
            } else
            {
                // The square stays, as in a new row, but shows no earlier cover.
                richitemholder.coverImage.setVisibility(View.INVISIBLE);
            }
            // The author block and the secondary image are exclusive. With an author, the
            // secondary image is hidden even when secondaryUrl is set; without one, the author
            // block is hidden.
            if(item.payload.richInfo.author != null)
            {
                richitemholder.authorLayout.setVisibility(View.VISIBLE);
                richitemholder.secondaryImage.setVisibility(View.GONE);
                // For an author named ann, the label reads @ann:.
                richitemholder.authorName.setText((new StringBuilder("@")).append(item.payload.richInfo.author.name).append(":").toString());
                richitemholder.authorTagline.setText(item.payload.richInfo.author.tagline);
                // avatarUrl must be non-null. An empty one hides only the avatar and leaves the
                // name and tagline shown.
                if(!item.payload.richInfo.author.avatarUrl.equals(""))
                {
                    richitemholder.authorAvatar.setVisibility(View.VISIBLE);
                    // 150 dp is converted to pixels and requested as the image width, with 0 as
                    // the second dimension.
                    int size = DensityUtil.dpToPx(context, 150F);
                    ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context, item.payload.richInfo.author.avatarUrl, size, 0), richitemholder.authorAvatar, ModulePageLayout.getPlaceholder(pageLayout), size, 0, null, 0);
                    richitemholder.authorAvatar.setClickable(true);
                    // A new listener is set on every bind and replaces the one from the item this
                    // view showed before, so a click opens the current item's avatar.
                    richitemholder.authorAvatar.setOnClickListener(new TopImageClickListener(this, item));
                } else
                {
                    richitemholder.authorAvatar.setVisibility(View.GONE);
                }
            } else
            {
                richitemholder.authorLayout.setVisibility(View.GONE);
                if(!item.payload.richInfo.secondaryUrl.equals(""))
                {
                    richitemholder.secondaryImage.setVisibility(View.VISIBLE);
                    // The same 150 dp request as the avatar.
                    int size = DensityUtil.dpToPx(context, 150F);
                    ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context, item.payload.richInfo.secondaryUrl, size, 0), richitemholder.secondaryImage, ModulePageLayout.getPlaceholder(pageLayout), size, 0, null, 0);
                    richitemholder.secondaryImage.setClickable(true);
                    // A click opens secondaryUrl in the image viewer; the listener is replaced on
                    // each bind, as with the avatar.
                    richitemholder.secondaryImage.setOnClickListener(new BottomImageClickListener(this, item));
                } else
                {
                    richitemholder.secondaryImage.setVisibility(View.GONE);
                }
            }
            break;

        // The info row reads payload.imageTextInfo, which must be non-null with non-null title,
        // subtitle, footer and imageUrl.
        case 3: 
            if(convertView != null && convertView.getTag() instanceof TextImageHolder)
            {
                textimageholder = (TextImageHolder)convertView.getTag();
                result = convertView;
            } else
            {
                textimageholder = new TextImageHolder(this);
                convertView = inflater.inflate(R.layout.module_info_row, null);
                textimageholder.title = (TextView)convertView.findViewById(R.id.module_info_title);
                textimageholder.image = (ImageView)convertView.findViewById(R.id.module_info_image);
                textimageholder.subtitle = (TextView)convertView.findViewById(R.id.module_info_subtitle);
                textimageholder.footer = (TextView)convertView.findViewById(R.id.module_info_footer);
                // The title, subtitle and footer share the computed colour.
                textColor = ModulePageLayout.getTextColor(pageLayout, convertView, config.style);
                textimageholder.title.setTextColor(textColor);
                textimageholder.subtitle.setTextColor(textColor);
                textimageholder.footer.setTextColor(textColor);
                if(config.style > 7)
                {
                    if(config.style == 8)
                    {
                        if(position % 2 == 0)
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).evenColor);
                        else
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).oddColor);
                    } else
                    if(config.style == 9)
                        if(position % 2 == 0)
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).altEvenColor);
                        else
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).altOddColor);
                }
                convertView.setTag(textimageholder);
                result = convertView;
            }
            // As in the rich row, an empty field clears the text the reused view held.
            if(!item.payload.imageTextInfo.title.equals(""))
                textimageholder.title.setText(item.payload.imageTextInfo.title);
            else
                textimageholder.title.setText("");
            if(!item.payload.imageTextInfo.subtitle.equals(""))
                textimageholder.subtitle.setText(item.payload.imageTextInfo.subtitle);
            else
                textimageholder.subtitle.setText("");
            if(!item.payload.imageTextInfo.footer.equals(""))
                textimageholder.footer.setText(item.payload.imageTextInfo.footer);
            else
                textimageholder.footer.setText("");
            if(!item.payload.imageTextInfo.imageUrl.equals(""))
            {
                textimageholder.image.setVisibility(View.VISIBLE);
                // The layout width is scaled by 3/2 in integer arithmetic and then passed to
                // dpToPx. For example, a width of 481 gives 1443 / 2 = 721, which is then
                // converted as 721 dp.
                int size = DensityUtil.dpToPx(context, (float)(ModulePageLayout.getWidth(pageLayout) * 3 / 2));
                ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context, item.payload.imageTextInfo.imageUrl, size, 0), textimageholder.image, ModulePageLayout.getPlaceholder(pageLayout), size, 0, null, 0);
                textimageholder.image.setClickable(true);
                // Clicks go to an InfoImageClickListener bound to this call's item.
                textimageholder.image.setOnClickListener(new InfoImageClickListener(this, item));
            } else
            {
                textimageholder.image.setVisibility(View.GONE);
            }
            break;

        // The picture row uses the item's own title, description and imageUrl rather than a
        // payload sub-object.
        case 1:
            if(convertView != null && convertView.getTag() instanceof ImageTextHolder)
            {
                imagetextholder = (ImageTextHolder)convertView.getTag();
                result = convertView;
            } else
            {
                convertView = inflater.inflate(R.layout.module_picture_row, null);
                imagetextholder = new ImageTextHolder(this);
                imagetextholder.title = (TextView)convertView.findViewById(R.id.module_picture_title);
                imagetextholder.subtitle = (TextView)convertView.findViewById(R.id.module_picture_subtitle);
                imagetextholder.image = (ImageView)convertView.findViewById(R.id.module_picture_image);
                textColor = ModulePageLayout.getTextColor(pageLayout, convertView, config.style);
                imagetextholder.title.setTextColor(textColor);
                imagetextholder.subtitle.setTextColor(textColor);
                if(config.style > 7)
                {
                    if(config.style == 8)
                    {
                        if(position % 2 == 0)
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).evenColor);
                        else
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).oddColor);
                    } else
                    if(config.style == 9)
                        if(position % 2 == 0)
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).altEvenColor);
                        else
                            convertView.setBackgroundColor(ModulePageLayout.getBackgroundColors(pageLayout).altOddColor);
                }
                convertView.setTag(imagetextholder);
                result = convertView;
            }
            // An empty title or description clears its view, and the description is parsed as
            // HTML.
            if(!item.title.equals(""))
                imagetextholder.title.setText(item.title);
            else
                imagetextholder.title.setText("");
            // description must be non-null; it is parsed as HTML only when it is not empty.
            if(!item.description.equals(""))
                imagetextholder.subtitle.setText(Html.fromHtml(item.description));
            else
                imagetextholder.subtitle.setText("");
            String url = "";
            if(item.payload.type == 2 && item.payload.richInfo != null && item.imageUrl.equals(""))
            {
                if(item.payload.richInfo.author != null && !item.payload.richInfo.author.avatarUrl.equals(""))
                    url = item.payload.richInfo.author.avatarUrl;
            } else
            {
                url = item.imageUrl;
            }
            // An empty URL hides the image; otherwise the image spans the layout width less 20 dp.
            if(!url.equals(""))
            {
                imagetextholder.image.setVisibility(View.VISIBLE);
                int width = DensityUtil.dpToPx(context, 20F);
                // For example, if dpToPx gives 40 px for 20 dp, a 720 px layout width leaves 680
                // px, which is requested as the width.
                width = ModulePageLayout.getWidth(pageLayout) - width;
                ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context, url, width, 0), imagetextholder.image, ModulePageLayout.getPlaceholder(pageLayout), width, 0, null, 0);
            } else
            {
                imagetextholder.image.setVisibility(View.GONE);
            }
            break;
        }
        if(result != null)
        {
            // Listeners are recreated on each call so they carry this call's position and item; a
            // reused row never keeps the previous item's handlers.
            result.setClickable(true);
            // The touch listener gets the position and the click listener gets the item.
            result.setOnTouchListener(new ItemTouchListener(this, position));
            result.setOnClickListener(new ItemClickListener(this, item));
        }
        return result;
    }

}
