/*
 * Describes one combination: a style code, a rank value, a length, and the ranks of attached
 * cards. A new instance has POKER_STYLE_NULL and no attachments.
 */
package com.belsanex.landlords;

public class PokerType implements Const {
	int type;
	int value;
	int len;
	int iWithNum;
	int[] withValues;
	
	PokerType() {
		type = POKER_STYLE_NULL;
		value = 0;
		len = 0;
		iWithNum = 0;
		withValues = null;
	}
	
	/**
	 * Copies element by element, so later changes to the caller's array do not reach this object.
	 * iWithNum always equals the copy's length, and null resets both to empty.
	 */
	void setWithValues(int[] withValues)
	{
		if(withValues == null)
		{
			this.iWithNum = 0;
			this.withValues = null;
		}
		else
		{
			this.iWithNum = withValues.length;
			this.withValues = null;
			this.withValues = new int[withValues.length];
			for(int i = 0 ; i < withValues.length; i++)
				this.withValues[i] = withValues[i];
		}
		
	}
}
