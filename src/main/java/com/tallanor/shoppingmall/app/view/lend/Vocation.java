/*
 * One node of a two-level picker: an id string, display text returned by toString for spinner
 * adapters, and an optional child list; the int constructors turn the number into its decimal
 * string.
 */
package com.tallanor.shoppingmall.app.view.lend;

import java.util.List;

public class Vocation {
	final BankLoanApplyView owner;
	String id;
	String first;
	List<Vocation> second;
	public Vocation(BankLoanApplyView view, int id2, String name) {
		owner = view;
		this.id = id2+"";
		this.first = name;
	}
	/**
	 * Despite its name, the id parameter holds the display text.
	 */
	public Vocation(BankLoanApplyView view, int i, String id, List second) {
		owner = view;
		this.id = i+"";
		this.first = id;
		this.second = second;
	}
	public Vocation(BankLoanApplyView view, String id2, String name) {
		owner = view;
		this.id = id2;
		this.first = name;
	}
	public Vocation(BankLoanApplyView view, String id, String name, List second) {
		owner = view;
		this.id = id;
		this.first = name;
		this.second = second;
	}
	@Override
	public String toString() {
		return first;
	}
}
