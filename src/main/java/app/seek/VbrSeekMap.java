/*
 * Maps between playback time and byte offsets using a table indexed by whole percent of
 * durationUs, from 0 to 99, whose entries are positions on a 0 to 256 scale of dataSize. A null
 * table makes the stream unseekable, so seeks go to the byte just after the header. getPosition
 * turns a byte offset into a time and getSeekPoints turns a time into a byte offset. Both
 * interpolate linearly between neighbouring entries, with 256 serving as the entry after index 99.
 */
package app.seek;

import seek.SeekIndex;
import seek.SeekPoint;

import util.Checks;
import util.NumberUtils;

public final class VbrSeekMap implements SeekMap {
    public final long dataSize;
    public final long dataStart;
    public final long durationUs;
    public final long dataEnd;
    public final long[] seekTable;

    public final int headerSize;

    public VbrSeekMap(long dataStart, int headerSize, long durationUs, long dataSize, long[] seekTable) {

        this.dataStart = dataStart;
        this.headerSize = headerSize;
        this.durationUs = durationUs;
        this.seekTable = seekTable;
        this.dataSize = dataSize;

        // A dataSize of -1 means the length is unknown, and dataEnd then reports -1 as well.
        if (dataSize != -1L) {
            dataEnd = dataStart + dataSize;
        } else {
            dataEnd = -1L;
        }
    }

    @Override
    public long getDataEnd() {
        return dataEnd;
    }

    @Override
    public boolean isSeekable() {
        return seekTable != null;
    }

    /**
     * 由字节位置在查找表中插值得出对应的时间
     */
    @Override
    public long getPosition(long timeUs) {
        // The argument is treated as an absolute byte offset: subtracting dataStart gives the
        // offset into the data, and any offset inside the header maps to time 0.
        long relativePosition = timeUs - dataStart;
        if (!isSeekable() || relativePosition <= headerSize) {
            return 0;
        }
        long[] seekTable = this.seekTable;
        Checks.checkNotNull(seekTable);

        double indexPosition = relativePosition * 256.0 / dataSize;

        // 查找指定的位置 如果没有的话就选择之前的一个
        int index = NumberUtils.floorIndex(seekTable, (long) indexPosition, true);
        long seekTimeUs = (index * durationUs) / 100;

        long seekPosition = seekTable[index];

        long nextSeekTimeUs = ((index + 1) * durationUs) / 100;
        long nextSeekPosition = index == 99 ? 256 : seekTable[index + 1];

        double d = indexPosition - seekPosition;

        long timeUs2 = nextSeekTimeUs - seekTimeUs;
        long indexPosition2 = nextSeekPosition - seekPosition;
        // 两个表项相同时不做插值
        double ddd2 = seekPosition == nextSeekPosition ? 0 : d / indexPosition2;

        // Example: with durationUs 10,000,000, dataSize 25,600 and offset 1,300, indexPosition is
        // 13; if entries 4 and 5 hold 10 and 20, index is 4, the times are 400,000 and 500,000,
        // the fraction is 3/10, and the result is 430,000.
        return seekTimeUs + Math.round(ddd2 * timeUs2);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekIndex.SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            SeekPoint startPoint = new SeekPoint(0, dataStart + headerSize);
            return new SeekIndex.SeekPoints(startPoint, startPoint);
        }
        timeUs = NumberUtils.clamp(timeUs, 0, durationUs);
        //时间轴上一个百分比值
        double percent = (timeUs * 100.0) / durationUs;
        double scaledPosition;
        if (percent <= 0) {
            scaledPosition = 0;
        } else if (percent >= 100) {
            scaledPosition = 256;
        } else {
            int prevIndex = (int) percent;
            long[] seekTable = this.seekTable;
            Checks.checkNotNull(seekTable);

            double prevIndexPosition = seekTable[prevIndex];
            double nextIndexPosition = prevIndex == 99 ? 256 : seekTable[prevIndex + 1];

            // 在相邻两个表项之间线性插值
            scaledPosition = prevIndexPosition + (nextIndexPosition - prevIndexPosition) * (percent - prevIndex);
        }

        // Example: timeUs 2,550,000 of 10,000,000 gives percent 25.5; entries 25 and 26 holding 60
        // and 70 give scaledPosition 65, and 65/256 of a dataSize of 25,600 is byte 6,500.
        long position = Math.round((scaledPosition / 256) * dataSize);

        // Clamping keeps the target past the header and no further than the last byte of the data.
        long numBytes = NumberUtils.clamp(position, headerSize, dataSize - 1);

        SeekPoint seekPoint = new SeekPoint(timeUs, dataStart + numBytes);
        return new SeekIndex.SeekPoints(seekPoint, seekPoint);
    }
}
