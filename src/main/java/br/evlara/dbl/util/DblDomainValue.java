/*
 * Mutable key/item pair used to fill selection lists. Every constructor stores the key as a
 * string; an Integer key is converted through its int value, so a null one throws. The Integer-
 * and Long-valued constructors also store the item as its decimal string, while the other
 * constructors keep the object as given.
 */
package br.evlara.dbl.util;

public class DblDomainValue implements DblDomain
{
	private String key;
	private Object item;
	
	public DblDomainValue() {}

	public DblDomainValue( String key, String value ) {
		
		setKey( key );
		setItem( value );
	}
	
	public DblDomainValue( String key, Object value ) {
		
		setKey( key );
		setItem( value );
	}
	
	public DblDomainValue( Integer key, Object value ) {
		
		setKey( Integer.toString( key.intValue() ) );
		setItem( value );
	}
	
	public DblDomainValue( Integer key, String value ) {
		
		setKey( Integer.toString( key.intValue() ) );
		setItem( value );
	}
	
	public DblDomainValue( Integer key, Integer value ) {
		
		setKey( Integer.toString( key.intValue() ) );
		setItem( Integer.toString( value.intValue() ) );
	}
	
	public DblDomainValue( Integer key, Long value ) {
		
		setKey( Integer.toString( key.intValue() ) );
		setItem( Long.toString( value.longValue() ) );
	}
	
	
	@Override
	public String getKey()
	{
		return key;
	}
	
	public void setKey(String key)
	{
		this.key = key;
	}
	
	@Override
	public Object getItem()
	{
		return item;
	}
	
	public void setItem(Object item)
	{
		this.item = item;
	}
}
