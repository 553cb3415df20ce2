package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3644810.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout
{

    public ChangeUsernameView(ChangeUsernameActivity changeusernameactivity, Context context)
    {
        super(context);
        activity = changeusernameactivity;
        inflate(context, 2130903057, this);
        EditText firstText = (EditText)findViewById(2131361864);
        EditText secondText = (EditText)findViewById(2131361865);
        ((TextView)findViewById(2131361867)).setOnClickListener(new UsernameSubmitListener(this, changeusernameactivity, firstText, secondText));
        changeusernameactivity.showTitle(getResources().getString(2131165349), null);
    }

    final ChangeUsernameActivity activity;
}
