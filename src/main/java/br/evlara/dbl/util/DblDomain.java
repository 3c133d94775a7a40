/*
 * Contract for a string key paired with an item of any type.
 */
package br.evlara.dbl.util;

public interface DblDomain
{
	public String getKey();
	public Object getItem();
}
