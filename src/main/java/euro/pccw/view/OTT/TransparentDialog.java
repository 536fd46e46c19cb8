/*
 * A ProgressDialog styled with R.style.TransparentDialog whose content is replaced by an empty
 * LinearLayout, so it draws no spinner or message of its own.
 */
package euro.pccw.view.OTT;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import euro.pccw.view.R;

public class TransparentDialog extends ProgressDialog{
    private Context context;
    public TransparentDialog(Context context){
        super(context,R.style.TransparentDialog);
        this.context=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the empty full-width layout replaces the default
        // progress view.
        setContentView(new LinearLayout(context), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

}
