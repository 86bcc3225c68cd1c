/*
 * Holds one 9x9 sudoku as 81 digits in row-major order (index y*9+x, 0 meaning empty). Alongside
 * it are the puzzle's starting digits, a per-cell cache of the digits already used by that cell's
 * row, column and box, and a per-cell set of nine note values. The constructor parses the puzzle
 * string and fills the cache. Every method that changes the grid recalculates the cache, because
 * setTileIfValid checks moves against it.
 */
package com.ixrazo.kssdnufdxw.game;

import com.ixrazo.kssdnufdxw.game.view.ShuDuView;

public class Game
{
	private int[] shudu = new int[81];
	private int[] first = new int[81];
	private ShuDu puzzle;
	private int[][][] used = new int[9][9][];
	private int[][][] memory = new int[9][9][9];
	private int puzzleNo;
	String str;

	public Game(ShuDuView context, int i)
	{
		puzzleNo = i;
		try
		{
			puzzle=new ShuDu(puzzleNo);
		}catch (Exception e)
		{
			System.err.println(e);
		}
		str = puzzle.str;
		shudu = fromPuzzleString(str);
		calcuAllUsedTile();
		setFMemory();
	}
	public int[] sendSave(){
		return this.shudu;
	}
	public void getSave(int[] save){
		shudu=save;
		calcuAllUsedTile();
	}
	public int getTile(int x, int y)
	{
		return shudu[(y * 9) + x];
	}
	public int getFirstTile(int x, int y)
	{
		// Reparses the starting string on every call, so first becomes a fresh array each time.
		first= fromPuzzleString(str);
		return first[(y * 9) + x];
	}
	public void setFirst()
	{
		// Takes whatever array getFirstTile built last; shudu and first then share that array
		// until the next getFirstTile call replaces first.
		shudu = first;
		calcuAllUsedTile();
	}
	public int getMemory(int x,int y,int z){
		return memory[x][y][z];
	}
	public void setMemory(int[][][] me)
	{
		memory=me;
	}
	public void setFMemory(){
		for (int i=0;i<9;i++)
		{
			for(int j=0;j<9;j++)
			{
				for(int k=0;k<9;k++)
				{
					memory[i][j][k]=-1;
				}
			}
		}

	}
	/**
	 * z is a digit from 1 to 9 stored at slot z-1: an n of 0 records it, and any other n clears
	 * the slot back to -1.
	 */
	public void setMemory(int x,int y,int z,int n){
		if(n==0)
			memory[x][y][z-1]=z;
		else
			memory[x][y][z-1]=-1;
	}
	public String getTileString(int x, int y, int z)
	{
		int f = getFirstTile(x, y);
		int v = getTile(x, y);
		if(z==0)
		{
			if (v == 0)
				return "";
			else
				return String.valueOf(v);
		}else if(z==1)
		{
			if(f==0)
				return "";
			else
				return String.valueOf(f);
		}
		return "";
	}
	protected int[] fromPuzzleString(String string)
	{
		int[] s = new int[string.length()];

		for (int i = 0; i < s.length; i++)
		{
			// Subtracting '0' from each character gives its digit, so '0' becomes an empty cell.
			s[i] = string.charAt(i) - '0';
		}

		return s;
	}
	public void calcuAllUsedTile()
	{
		for (int x = 0; x < 9; x++)
		{
			for (int y = 0; y < 9; y++)
			{
				used[x][y] = calcuUsedTile(x, y);
			}
		}
	}
	public int[] getUsedTileByCoor(int x, int y)
	{
		return used[x][y];
	}
	public int[] calcuUsedTile(int x, int y)
	{
		// c is indexed by digit minus one, so duplicates collapse and the result comes out
		// ascending. For example, a 5 in the row plus a 2 and a 5 in the box yield [2, 5]. The
		// cell itself is skipped in each pass.
		int[] c = new int[9];

		for (int i = 0; i < 9; i++)
		{
			if (i == y)
				continue;
			int t = getTile(x, i);
			if (t != 0)
				c[t - 1] = t;
		}
		for (int i = 0; i < 9; i++)
		{
			if (i == x)
				continue;
			int t = getTile(i, y);
			if (t != 0)
				c[t - 1] = t;
		}

		int startx = (x / 3) * 3;
		int starty = (y / 3) * 3;

		for (int i = startx; i < startx + 3; i++)
		{
			for (int j = starty; j < starty + 3; j++)
			{
				if (i == x && j == y)
					continue;
				int t = getTile(i, j);
				if (t != 0)
					c[t - 1] = t;
			}
		}
		int nused = 0;
		for (int t : c)
		{
			if (t != 0)
				nused++;
		}
		int[] c1 = new int[nused];
		nused = 0;
		for (int t : c)
		{
			if (t != 0){
				c1[nused++] = t;}

		}
		return c1;
	}
	public boolean setTileIfValid(int sx, int sy, int t)
	{
		int[]tiles=getUsedTiles(sx,sy);
		// A 0 always clears the cell; any other digit is rejected if a peer in the same row,
		// column or box already uses it.
		if(t!=0)for(int tile:tiles)if(tile==t)return false;
		setTile(sx,sy,t);
		calcuAllUsedTile();
		return true;
	}
	private void setTile(int sx, int sy, int t)
	{
		shudu[(sy * 9) + sx] = t;
	}
	private int[] getUsedTiles(int sx, int sy)
	{
		return used[sx][sy];
	}
}
