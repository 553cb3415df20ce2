/*
 * Defines one action row, built from the component_actionrow layout. The constructor inflates that
 * layout and caches its left and right containers, its image and its action button in public
 * fields. Callers then fill those views directly without searching the view tree again.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.ActionView;

/**
 * The single row that holds action item
 * 
 */
public final class ActionRowLayout extends LinearLayout {

	public RelativeLayout leftContainer;

	public RelativeLayout rightContainer;

	public ImageView image;

	public Button actionButton;

	public ActionRowLayout(ActionView enclosingInstance, Context context) {
		
		super(context);
		
		// Inflating with this row as the root has to come before the lookups below, because
		// findViewById only searches children already attached to the row.
		inflate(context, R.layout.component_actionrow, this);
		this.leftContainer = (RelativeLayout) this.findViewById(R.id.container_left);
		this.rightContainer = (RelativeLayout) this.findViewById(R.id.container_right);
		this.image = (ImageView) this.findViewById(R.id.row_button_image);
		this.actionButton = (Button) this.findViewById(R.id.row_action_button);
	}
}
