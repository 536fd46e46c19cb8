/*
 * Declares an empty public class that has no fields or methods.
 */
package euro.pccw.view;

public class DataBindingInfo
{
}
