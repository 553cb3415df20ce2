/*
 * Pairs an option's display text with the integer itemId that OptionAdapter uses to choose the
 * row's click listener.
 */
package unnamed;

import cn.zhui.client3644810.OptionListActivity;

public final class OptionItem
{
    String text;
    int itemId;
    
    public OptionItem(final OptionListActivity optionListActivity, final String text, final int itemId) {
        this.text = "";
        this.itemId = 0;
        this.text = text;
        this.itemId = itemId;
    }
}
