// Stand-in for MiG Calendar: state bits held in an int.
package com.miginfocom.util.states;

public class BitStates implements StatesI
{
	private int bits;

	public boolean isStateSet(int mask)
	{
		return (bits & mask) == mask;
	}

	public boolean areStatesSet(int mask, boolean all)
	{
		return all ? isStateSet(mask) : (bits & mask) != 0;
	}

	public void setStates(int mask, boolean set)
	{
		bits = set ? bits | mask : bits & ~mask;
	}
}
