// Stand-in for MiG Calendar: a set of state bits, tested by mask.
package com.miginfocom.util.states;

public interface StatesI
{
	/** True when all bits of the mask are set. */
	boolean isStateSet(int mask);

	/** With all true: every bit of the mask is set; else at least one is. */
	boolean areStatesSet(int mask, boolean all);

	void setStates(int mask, boolean set);
}
