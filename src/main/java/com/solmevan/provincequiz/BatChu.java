/*
 * A plain record of one question row: its id, image link and answer.
 */
package com.solmevan.provincequiz;

class BatChu
{
	public BatChu(String id, String linkAnh, String dapAn) {
		Id = id;
		LinkAnh = linkAnh;
		DapAn = dapAn;
	}
	
	public String Id;
	public String LinkAnh;
	public String DapAn;
}
