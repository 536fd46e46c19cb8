/*
 * Single-method callback that receives a Bundle describing content to update.
 */
package euro.pccw.view.ui;

import android.os.Bundle;

public interface IUpdateContentListener {
    void update(Bundle bundle);
}
