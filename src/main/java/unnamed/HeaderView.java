/*
 * Inflates the header layout into this view and exposes its divider line and label as public
 * fields for callers to style or fill. The activity argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;

public final class HeaderView extends LinearLayout
{

    public HeaderView(BaseActivity activity, Context context)
    {
        super(context);
        inflate(context, R.layout.component_header, this);
        line = findViewById(R.id.header_line);
        label = (TextView)findViewById(R.id.header_label);
    }

    public View line;
    public TextView label;
}
