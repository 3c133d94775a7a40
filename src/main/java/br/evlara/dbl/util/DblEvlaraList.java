/*
 * Holds the state of one paged query listing: filter, page and page size, total record count,
 * where, group-by, order-by and sort pieces, plus the keys a user selected. Callers fill it
 * through setters, several of which chain, read getOffset and getOrderBySql to build SQL, then
 * store the loaded rows with setList and setRecords. The selected keys are resolved against those
 * rows, and moveFirst, hasNext and next walk them through the shared idx cursor.
 */
package br.evlara.dbl.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Monta a lista de uma consulta com auxilio em alguns recursos genericos.
 */
public final class DblEvlaraList {
	private List list;
	private Object filtro;
	private int page;
	private int pageSize;
	private int records;
	private String where;
	private String systemWhere;
	private String orderBy;
	private String groupBy;
	private String sort;
	/**
	 * Selected keys kept as strings; null means nothing is selected, and index 0 is the key the
	 * single-value getters read.
	 */
	private String[] selected;
	/**
	 * When true, setSelected appends new keys instead of replacing the selection.
	 */
	private boolean multiple;
	private boolean disableCount = false;
	/** indice para realizar o moveFirst e next */
	private int idx = 0;


	public DblEvlaraList() {
		this.resetSelected();
		this.multiple = false;
	}

	/**
	 * Matches ignoring case, so a stored key "ABC" counts as selected for "abc".
	 */
	public boolean isSelected(String key) {
		// se selected == null retorna false
		// se key == null retorn false
		if (this.selected == null || key == null) {
			return false;
		}

		for (Integer i = 0; i < this.selected.length; i++) {
			if (DblEvlaraFunctions.equals(this.selected[i].toLowerCase(), key.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike the String overload, this compares the key's string form exactly, without lowering
	 * case.
	 */
	public boolean isSelected(Integer key) {
		if (this.selected == null) {
			return false;
		}

		for (Integer i = 0; i < this.selected.length; i++) {
			if (DblEvlaraFunctions.equals(this.selected[i], DblEvlaraFormatter.integerToString(key))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the item of the first list entry whose key equals the first selected key; every list
	 * element must be a DblDomainValue or the cast fails.
	 */
	public Object getSelectedItem() {
		if (this.hasSelectedKey()) {
			for (int i = 0; i < this.getList().size(); i++) {
				DblDomainValue item = (DblDomainValue) this.getList().get(i);
				if (DblEvlaraFunctions.equals(item.getKey(), this.selected[0])) {
					return item.getItem();
				}
			}
		}
		return null;
	}

	/**
	 * The result has one slot per selected key and is filled in list order; selected keys with no
	 * matching entry leave trailing slots null, and matched items must be Strings.
	 */
	public String[] getSelectedItens() {
		String[] itens = new String[this.selected == null ? 0 : this.selected.length];
		Integer index = 0;
		for (int i = 0; i < this.getList().size(); i++) {
			DblDomainValue item = (DblDomainValue) this.getList().get(i);
			if (this.isSelected(item.getKey()) && index < itens.length) {
				itens[index] = (String) item.getItem();
				index++;
			}
		}
		return itens;
	}

	public String getDescription(String key) {
		return (String) this.getItem(key);
	}

	public String getDescription(Integer key) {
		if (key != null) {
			return (String) this.getItem(DblEvlaraFormatter.integerToString(key));
		}
		return null;
	}

	public Object getItem(Integer key) {
		return this.getItem(DblEvlaraFormatter.integerToString(key));
	}

	/**
	 * Linear search casting each element to DblDomain; returns null when no key matches or the
	 * list is empty.
	 */
	public Object getItem(String key) {
		for (int i = 0; i < this.getList().size(); i++) {
			DblDomain item = (DblDomain) this.getList().get(i);
			if (DblEvlaraFunctions.equals(item.getKey(), key)) {
				return item.getItem();
			}
		}
		return null;
	}

	public Object getFiltro() {
		return filtro;
	}

	public DblEvlaraList setFiltro(Object filtro) {
		this.filtro = filtro;
		return this;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public DblEvlaraList setOrderBy(String orderBy) {
		this.orderBy = orderBy;
		return this;
	}

	public Integer getPage() {
		// desse modo ao listar e nao informar a pagina ira trazer a primeira pagina
		if (this.page <= 0) {
			return 1;
		}
		return this.page;
	}

	public DblEvlaraList setPage(Integer page) {
		if (page != null) {
			this.page = page;
		} else {
			this.page = 1;
		}
		return this;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * A size of zero also sets page to 0, so getPage reports 1 and getOffset yields 0.
	 */
	public DblEvlaraList setPageSize(Integer pageSize) {
		if (DblEvlaraFunctions.equals(pageSize, Integer.valueOf(0))) {
			this.setPage(0);
		}
		this.pageSize = pageSize;
		return this;
	}

	public Integer getTotalPages() {
		Integer pages = null;
		// Ceiling division while paging is active: 25 records with size 10 give 2, plus 1 for the
		// remainder, so 3; a size of zero, or one not below the record count, gives 1.
		if (this.getPageSize() < this.getRecords() && this.getPageSize() > 0) {
			pages = this.getRecords() / this.getPageSize();
			if ((this.getRecords() % this.getPageSize()) > 0) {
				pages++;
			}
		} else {
			pages = 1;
		}
		return pages;
	}

	public Integer getRecords() {
		return records;
	}

	public void setRecords(Integer records) {
		this.records = records;
	}

	public String getSystemWhere() {
		return systemWhere;
	}

	public void setSystemWhere(String systemWhere) {
		this.systemWhere = systemWhere;
	}

	public String getWhere() {
		return where;
	}

	public void setWhere(String where) {
		this.where = where;
	}

	public void resetSelected() {
		this.selected = null;
	}

	public String getSelectedKey() {
		if (this.selected == null) {
			return null;
		}
		return this.selected[0];
	}

	public Integer getSelectedInteger() throws Exception {
		if (this.selected == null) {
			return null;
		}
		return DblEvlaraFormatter.stringToInteger(this.selected[0]);
	}

	public Long getSelectedLong() {
		if (this.selected == null) {
			return null;
		}
		return DblEvlaraFormatter.stringToLong(this.selected[0]);
	}

	public String[] getSelectedKeys() {
		return this.selected;
	}

	public void setSelectedArray(String[] selected) {
		this.selected = selected;
	}

	/**
	 * Rebuilds the keys by joining the numbers and splitting the text on commas; a null array
	 * leaves the current selection as it is.
	 */
	public void setSelectedArray(Integer[] selected) throws Exception {
		if (selected != null) {
			this.selected = DblEvlaraFunctions.split(DblEvlaraFunctions.join(selected), ",");
		}
	}

	public void setSelected(Integer selected) {
		if (selected != null) {
			this.setSelected(Integer.toString(selected));
		}
	}

	public void setSelected(Long selected) {
		if (selected != null) {
			this.setSelected(Long.toString(selected));
		}

	}

	/**
	 * In multiple mode the key is appended only when not already present, growing the array by
	 * one; otherwise the selection is replaced by just this key. A null key changes nothing.
	 */
	public void setSelected(String selected) {
		boolean exist = false;

		if (selected != null) {
			if (this.multiple) {
				if (this.selected != null) {
					for (Integer i = 0; i < this.selected.length; i++) {
						if (DblEvlaraFunctions.equals(this.selected[i], selected)) {
							exist = true;
						}
					}
					if (!exist) {
						String[] aux = new String[this.selected.length + 1];
						System.arraycopy(this.selected, 0, aux, 0, this.selected.length);
						this.selected = aux;
						this.selected[this.selected.length - 1] = selected;
					}
				} else {
					String[] aux = new String[1];
					aux[0] = selected;
					this.selected = aux;
				}
			} else {
				String[] aux = new String[1];
				aux[0] = selected;
				this.selected = aux;
			}
		}
	}

	public boolean hasSelectedKey() {
		return this.selected != null;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	/**
	 * Uses the raw page field, not getPage: page 3 with size 20 gives 40, while the default page 0
	 * with a positive size gives a negative value, returned as null.
	 */
	public Integer getOffset() {
		Integer offSet = this.pageSize * (this.page - 1);
		if (offSet < 0) {
			offSet = null;
		}
		return offSet;
	}


	/**
	 * Sort applies only to the first column and groupBy always leads in ascending order: orderBy
	 * "nome, id", sort "desc" and groupBy "tipo" give " order by tipo asc , nome desc , id"; with
	 * no orderBy the result is empty.
	 */
	public String getOrderBySql() {
		String aux = "";
		if (this.orderBy != null) {
			aux += " order by ";
			if (this.groupBy != null) {
				aux += this.groupBy + " asc , ";
			}
			if (this.orderBy.indexOf(",") > -1) {
				if (this.sort != null) {
					aux += this.orderBy.substring(0, this.orderBy.indexOf(",")) + " " + this.sort + " " + this.orderBy.substring(this.orderBy.indexOf(","), this.orderBy.length());
				} else {
					aux += this.orderBy;
				}
			} else {
				aux += this.orderBy;
				if (this.sort != null) {
					aux += " " + this.sort;
				}
			}
		}
		return aux;
	}

	public boolean isMultiple() {
		return multiple;
	}

	public void setMultiple(boolean multiple) {
		this.multiple = multiple;
	}


	/**
	 * Values for setSort, placed as they are after the first order column.
	 */
	public static String SORT_ASC = "asc";

	public static String SORT_DESC = "desc";

	public String getGroupBy() {
		return groupBy;
	}

	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}

	@SuppressWarnings("rawtypes")
	public List getList() {
		// Created on first read, so callers never get null, and after setList(null) the next read
		// yields a new empty list.
		if (this.list == null) {
			this.list = new ArrayList();
		}

		return list;
	}

	@SuppressWarnings("rawtypes")
	public void setList(List list) {
		// Does not reset idx; call moveFirst before walking a new list.
		this.list = list;
	}

	public void moveFirst() {
		this.idx = 0;
	}

	public boolean hasNext() {
		return this.idx < this.getList().size();
	}

	/**
	 * Reads at idx before advancing, so check hasNext first; past the end the list's get throws.
	 */
	public Object next() {
		Object o = this.getList().get(this.idx);
		this.idx++;
		return o;
	}

	public int getSize() {
		return this.getList().size();
	}

	public int getIdx() {
		return this.idx;
	}

	public boolean isDisableCount() {
		return disableCount;
	}

	public void setDisableCount(boolean disableCount) {
		this.disableCount = disableCount;
	}

}
