/*
 * Checks DblEvlaraList: selection by key in single and multiple modes, description lookup by key,
 * cursor iteration, page counts and offsets, and the ORDER BY clause built from orderBy, sort and
 * groupBy. The list() helper builds three DblDomainValue items, two with Integer keys and one with
 * the String key "3". The tests show keys matched by their text form, so 3 and "3" select the same
 * item.
 */
package br.evlara.dbl.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DblEvlaraListTest {

	@SuppressWarnings("unchecked")
	static DblEvlaraList list() {
		DblEvlaraList list = new DblEvlaraList();
		list.getList().add(new DblDomainValue(1, "Um"));
		list.getList().add(new DblDomainValue(2, "Dois"));
		list.getList().add(new DblDomainValue("3", "Três"));
		return list;
	}

	@Test
	void singleSelection() throws Exception {
		DblEvlaraList list = list();
		assertFalse(list.hasSelectedKey());
		assertNull(list.getSelectedItem());
		assertArrayEquals(new String[0], list.getSelectedItens());
		// In single mode a second setSelected replaces the first, leaving only "3".
		list.setSelected(2);
		list.setSelected(3);
		assertArrayEquals(new String[] { "3" }, list.getSelectedKeys());
		assertEquals(3, list.getSelectedInteger());
		assertEquals(3L, list.getSelectedLong());
		assertEquals("Três", list.getSelectedItem());
		assertTrue(list.isSelected(3));
		assertFalse(list.isSelected(2));
		list.resetSelected();
		assertNull(list.getSelectedKey());
	}

	@Test
	void multipleSelection() throws Exception {
		DblEvlaraList list = list();
		list.setMultiple(true);
		list.setSelected(1);
		list.setSelected("3");
		// Selecting 1L after 1 adds no duplicate, since keys are compared as text.
		list.setSelected(1L);
		assertArrayEquals(new String[] { "1", "3" }, list.getSelectedKeys());
		assertArrayEquals(new String[] { "Um", "Três" }, list.getSelectedItens());
		assertTrue(list.isSelected("3"));
		assertFalse(list.isSelected((String) null));
		// setSelectedArray replaces the earlier selection, so "Um" is no longer selected.
		list.setSelectedArray(new Integer[] { 2, 3 });
		assertArrayEquals(new String[] { "Dois", "Três" }, list.getSelectedItens());
	}

	@Test
	void descriptionsByKeyAndIteration() {
		DblEvlaraList list = list();
		assertEquals("Dois", list.getDescription(2));
		assertEquals("Três", list.getDescription("3"));
		assertNull(list.getDescription("9"));
		assertNull(list.getDescription((Integer) null));
		StringBuilder keys = new StringBuilder();
		// moveFirst rewinds the cursor before hasNext and next walk the items in insertion order.
		for (list.moveFirst(); list.hasNext();) {
			keys.append(((DblDomain) list.next()).getKey());
		}
		assertEquals("123", keys.toString());
	}

	@Test
	void pagesAndOffset() {
		DblEvlaraList list = new DblEvlaraList().setPageSize(10);
		// 25 records at 10 per page round up to 3 pages; 20 fit exactly in 2.
		list.setRecords(25);
		assertEquals(3, list.getTotalPages());
		list.setRecords(20);
		assertEquals(2, list.getTotalPages());
		list.setRecords(5);
		assertEquals(1, list.getTotalPages());
		assertEquals(1, list.getPage());
		// The offset is (page - 1) × page size, so page 3 starts at record 20.
		list.setPage(3);
		assertEquals(20, list.getOffset());
		list.setPage(1);
		assertEquals(0, list.getOffset());
		// With a page size of 0, any record count gives one page.
		list.setPageSize(0);
		list.setRecords(25);
		assertEquals(1, list.getTotalPages());
	}

	@Test
	void orderBySql() {
		DblEvlaraList list = new DblEvlaraList();
		assertEquals("", list.getOrderBySql());
		list.setOrderBy("a");
		assertEquals(" order by a", list.getOrderBySql());
		list.setSort(DblEvlaraList.SORT_DESC);
		assertEquals(" order by a desc", list.getOrderBySql());
		list.setGroupBy("g");
		// The group column comes first with an explicit asc, joined to the order column by " , ".
		assertEquals(" order by g asc , a desc", list.getOrderBySql());
		list.setOrderBy("a, b");
		list.setGroupBy(null);
		// With a column list, the sort is applied to the first column only: "a desc , b".
		assertEquals(" order by a desc , b", list.getOrderBySql());
		list.setSort(null);
		assertEquals(" order by a, b", list.getOrderBySql());
	}
}
