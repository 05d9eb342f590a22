/*
 * Process-wide singleton whose reset entry point has an empty body.
 */
package app.common

object SharedHolder{
    fun reset(){
    }
}
