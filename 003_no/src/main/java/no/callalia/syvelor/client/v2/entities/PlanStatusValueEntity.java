/*
 * Holds one configurable plan-status value: its field, type, options, sort index, default value
 * and flags, plus a formula kept both encoded and as readable text. setFormula is the only code
 * that builds the readable text, so getFormulaReadable returns null until a formula has been set.
 * compareTo orders values by index for sorted display.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

public class PlanStatusValueEntity implements Comparable<PlanStatusValueEntity>, Serializable {

	private String type;
	private Object options;
	private int index;
	private Integer defaultValue;
	private String formula;
	private String field;
	/**
	 * Derived from formula by setFormula and assigned nowhere else.
	 */
	private String formulaReadable;

	private boolean optional;

	private boolean haul;
	private boolean call;
	private boolean cost;

	/**
	 * All flags, including the auto-import flag, start false; defaultValue, formula and
	 * formulaReadable stay null.
	 */
	public PlanStatusValueEntity(String field, String type, Object options, int index) {
		this.type = type;
		this.options = options;
		this.index = index;
		this.field = field;
		this.optional = false;
		this.haul = false;
		this.call = false;
		this.cost = false;
		this.autoImportFromPlanAsHaulOperation = false;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Object getOptions() {
		return options;
	}

	public void setOptions(Object options) {
		this.options = options;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getFormula() {
		return formula;
	}

	/**
	 * The formula is a list of tokens joined by "-", so no token can itself contain "-", and
	 * formula must be non-null. For example "[-PROPERTY:Length-MATH:MULTIPLY-STATIC:2-]" becomes
	 * "Length*2\n".
	 */
	public void setFormula(String formula) {
		this.formula = formula;

		StringBuilder total = new StringBuilder();
		String[] forumulaAsArray = formula.split("-");
		for (String anElement : forumulaAsArray) {
			// An opening bracket adds "+ " only when text already exists, so the first group gets
			// no leading plus and each later group does.
			if (anElement.equals("[")) {
				if (total.length() > 0) {
					total.append("+ ");
				}
			} else if (anElement.equals("]")) {
				total.append("\n");
			} else if (anElement.startsWith("PROPERTY")) {
				total.append(anElement.split(":")[1]);
			} else if (anElement.startsWith("VESSELINTERVAL")) {
				String[] data = anElement.split(":")[1].split("¤");
				String var = data[0];
				String[] segments = data[1].split("#");
				for (String aSegment : segments) {
					String[] segData = aSegment.split("!");
					int min = Integer.parseInt(segData[0]);
					int max = Integer.parseInt(segData[1]);
					double value = Double.parseDouble(segData[2]);
					total.append("\n" + var + "(" + min + " - " + max + ") -> " + value);
				}
			} else if (anElement.startsWith("VESSEL")) {
				String var = anElement.split(":")[1];
				// A value such as "dwt#1#5" is shown as "dwt(1-5)"; it needs at least three
				// #-separated parts.
				if (var.contains("#")) {
					String[] temp = var.split("#");
					var = temp[0] + "(" + temp[1] + "-" + temp[2] + ")";
				}
				total.append(var);
			} else if (anElement.startsWith("STATIC")) {
				total.append(anElement.split(":")[1]);
			} else if (anElement.startsWith("MATH")) {
				// Operators other than these four, and tokens with no known prefix, add nothing to
				// the readable text.
				String operator = anElement.split(":")[1];
				if (operator.equals("PLUS")) {
					total.append("+");
				} else if (operator.equals("MULTIPLY")) {
					total.append("*");
				} else if (operator.equals("DIVIDE")) {
					total.append("/");
				} else if (operator.equals("MINUS")) {
					total.append("-");
				}
			}
		}

		formulaReadable = total.toString();
	}

	public String getField() {
		return field;
	}

	@Override
	public int compareTo(PlanStatusValueEntity o) {
		// Ascending by index; equal indexes compare as 0.
		return new Integer(getIndex()).compareTo(new Integer(o.getIndex()));
	}

	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	public Integer getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(Integer defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getFormulaReadable() {
		return formulaReadable;
	}

	public boolean isHaul() {
		return haul;
	}

	public void setHaul(boolean haul) {
		this.haul = haul;
	}

	public boolean isCall() {
		return call;
	}

	public void setCall(boolean call) {
		this.call = call;
	}

	public boolean isCost() {
		return cost;
	}

	public void setCost(boolean cost) {
		this.cost = cost;
	}

	private boolean autoImportFromPlanAsHaulOperation;

	public boolean isAutoImportFromPlanAsHaulOperation() {
		return autoImportFromPlanAsHaulOperation;
	}

	public void setAutoImportFromPlanAsHaulOperation(boolean autoImportFromPlanAsHaulOperation) {
		this.autoImportFromPlanAsHaulOperation = autoImportFromPlanAsHaulOperation;
	}

}
