package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;

public final class HeaderView extends LinearLayout
{

    public HeaderView(BaseActivity baseactivity, Context context)
    {
        super(context);
        inflate(context, 2130903216, this);
        line = findViewById(2131362538);
        label = (TextView)findViewById(2131362537);
    }

    public View line;
    public TextView label;
}
