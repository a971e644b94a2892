/*
 * Holds four 2D vertices as eight floats in a direct buffer for OpenGL. setVertices overwrites
 * them, and bindAttribute points a shader attribute at them.
 */
package app.display

import android.opengl.GLES20
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/** Sets up the vertex buffers for passing the quad vertices to OpenGL. */
class QuadVertexBuffer {
    @JvmField
    val vertices = FloatArray(8)
    /**
     * The buffer must be direct and in native byte order because GL reads its memory directly; 8
     * floats at 4 bytes each gives 32 bytes.
     */
    @JvmField
    val vertexBuffer: FloatBuffer =
        ByteBuffer.allocateDirect(vertices.size * Float.SIZE_BYTES)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .put(vertices)

    /**
     * Rewinds first so the new values overwrite from index 0; an array longer than 8 floats throws
     * BufferOverflowException.
     */
    fun setVertices(vertices: FloatArray) {
        (vertexBuffer as Buffer).position(0)
        vertexBuffer.put(vertices)
    }

    /**
     * Rewinds because glVertexAttribPointer reads from the buffer's current position. A size of 2
     * means x,y pairs, and a stride of 0 means they are tightly packed.
     */
    fun bindAttribute(location: Int) {
        (vertexBuffer as Buffer).position(0)
        GLES20.glVertexAttribPointer(
            location,
            2,
            GLES20.GL_FLOAT,
            false,
            /*stride=*/ 0,
            vertexBuffer
        )
        GLES20.glEnableVertexAttribArray(location)
    }
}
