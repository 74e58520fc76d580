// Stand-in for MiG Calendar: the command of an interaction, such as "clicked".
package com.miginfocom.ashape.interaction;

public class Command
{
	private final Object value;

	public Command(Object value)
	{
		this.value = value;
	}

	public Object getValue()
	{
		return value;
	}
}
