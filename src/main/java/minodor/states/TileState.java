package minodor.states;

import java.util.ArrayList;

import minodor.behaviors.TileMember2D;

/**
 * A game that uses tiles instead of free movement
 */
public abstract class TileState extends GameState{
    /**
     * Indexed [x][y]; each cell holds a list, so several members can share one spot.
     */
    protected ArrayList<TileMember2D>[][] board;
    
    /**
     * Get the size of the board spaces, in the X direction
     * @return Spaces in X
     */
    public int getBoardWidth(){
        return board.length;
    }
    
    /**
     * Get the size of the board spaces, in the Y direction
     * @return Board size, Y direction
     */
    public int getBoardHeight(){
        // Needs at least one column; a zero-width or unset board throws here.
        return board[0].length;
    }
    
    /**
     * Place a member onto the board
     * @param x Spot X
     * @param y Spot Y
     * @param member The member to be placed onto the board
     * @param board The board to place onto
     */
    public void placeMember(int x,int y,TileMember2D member, ArrayList<TileMember2D>[][] board){
        // Works on the board passed in, which need not be this state's own board.
        if(spotOpen(x,y,board))
            board[x][y].add(member);
    }
    
    /**
     * Is the spot of index X, Y open on the board
     * @param x Spot X
     * @param y Spot Y
     * @param board Board to check onto
     * @return Open or not
     */
    public boolean spotOpen(int x, int y, ArrayList<TileMember2D>[][] board){
        // Open means the cell exists and is non-null, not that it is empty. Out-of-range indexes
        // and a null board give false.
        boolean open = false;
        try{
            if(board[x][y] != null)
                open = true;
        }catch(Exception e){
        }
        return open;
    }

    /**
     * Get a list of all the tile members at this spot
     * @param x Spot X
     * @param y Spot Y
     * @param board Board to search onto
     * @return The list of members at the spot
     */
    public ArrayList<TileMember2D> getTileMembers(int x, int y, ArrayList<TileMember2D>[][] board) {
        // Returns the cell's own list, or null when the spot is not open.
        if(spotOpen(x,y,board))
            return board[x][y];
        else
            return null;
    }

    /**
     * Create the 2D array of board spaces
     * @param width The width of the board
     * @param height The height of the board
     */
    public void createBoard(int width,int height){
        // Generic arrays cannot be created directly, so a raw array is cast. Every cell gets an
        // empty list, so each in-range spot is open.
        board = (ArrayList<TileMember2D>[][])new ArrayList[width][height];
        for(int x = 0;x<board.length;x++){
            for(int y = 0;y<board[0].length;y++){
                board[x][y] = new ArrayList();
            }
        }
        System.out.println("Board created with the size "+width+" x "+height+"");
    }
}
