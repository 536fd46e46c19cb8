/*
 * Plain holder of four strings: content, title, name and photo URL.
 */
package euro.pccw.view.model;

public class BloggerNews {
    public String content;
    public String title;
    public String name;
    public String photoUrl;

}
