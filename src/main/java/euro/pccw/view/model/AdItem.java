/*
 * Holds one ad entry's type, content, impression and click strings, date window and nested child
 * entries.
 */
package euro.pccw.view.model;

import java.util.ArrayList;
import java.util.Date;

public final class AdItem {

    public ArrayList<AdItem> childs;
    public String type;
    public String content;
    public String impression;
    public String clickTag;
    public Date fromDate;
    public Date toDate;

}
