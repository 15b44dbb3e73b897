/*
 * Ensures the article database file is on external storage and returns its full path, or "" when
 * that fails. The file is named after the package plus "." plus Settings.startPage, inside a
 * JSMC.AppData folder, and an existing file is reused as is. Otherwise, other files with the
 * package prefix are deleted and the raw datafile resource is copied to a .temp file. That temp
 * file is unzipped into the target name and then removed. Any exception is logged and yields "".
 */
package com.veltavex.ArticleShow_ZheLi;

import android.content.res.Resources;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

// 资源文件提取器类
// 方法：extractDataFile
class ResourceExtractor
{
    protected static String extractDataFile(Resources paramResources)
    {
        // Stays empty unless the target file is found, so every failure path returns "".
        String dbFileName = "";
        try
        {
            // 获取数据资源库文件名
            String packageFileName =ResourceExtractor.class.getPackage().getName();
            // 数据文件名
            String dataFileName=packageFileName + "."+ Settings.startPage;
            // 临时文件名
            String tmpDBFileFullPath=dataFileName + ".temp";
            // 数据文件存放路径
            String dbFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"JSMC.AppData" + File.separator;
            // 临时文件完整路径
            String tmpFullDBFileName = dbFilePath + tmpDBFileFullPath;
            // 数据文件完整路径
            String dbFileFullPath=dbFilePath+dataFileName;
            
            // 首先看当前路径是否存在，如果不存在，则建立该路径用于存储unzip出来的文件
            File localFile = new File(dbFilePath);
            // mkdir creates only this last folder, so it depends on the storage root already
            // existing.
            if (!localFile.exists())
                localFile.mkdir();
            // 如果目标文件已存在，则直接返回数据路径
            localFile = new File(dbFileFullPath);
            // An existing data file returns at once, so the copy and unzip run only when no file
            // exists yet for this start page.
            if (localFile.exists())
            {
                dbFileName = dbFileFullPath;
                return dbFileName;
            }
            
            // 否则，删除旧的数据库文件(只要不是当前要调用的数据文件，就删除）
            // 在SD卡上搜索包名文件 //获取文件夹
            File[] localFiles=(new File(dbFilePath)).listFiles();
            // 获取文件总个数
            int iTotalFile=localFiles.length;
            File localFile1;
            String filename;
            for (int i=0;i<iTotalFile;i++)
            {
                localFile1=localFiles[i];
                if(!localFile1.isDirectory())
                {
                    // 获取文件名
                    filename = localFile1.getName();
                    // Matching on contains(package + ".") also catches the .temp file and data
                    // files for other start pages; all of them are deleted except the current data
                    // file.
                    if (filename.contains(packageFileName+"."))
                    {
                        if(!filename.equals(dataFileName))
                        {
                            // 如果找到，删除
                            localFile1.delete();
                        }
                    }
                }
            }
            // 再检查一下，如果数据文件不存在，则执行复制和解压缩
            localFile = new File(dbFileFullPath);
            if (!localFile.exists())
            {
                // A temp file left over from an interrupted earlier run is deleted before the
                // copy.
                localFile = new File(tmpFullDBFileName);
                if (localFile.exists())
                {
                    // 删除旧的临时文件
                    localFile.delete();
                }
                
                // 临时文件不存在时执行复制
                if (!localFile.exists())
                {
                    // 将raw目录中的数据资源写入sd card中
                    int iTotalSizeData;
                    // The raw resource is copied in 8 KB chunks until read returns 0 or -1. The
                    // nested finally blocks close the output, then the input, even when a write
                    // fails.
                    byte[] arrayOfByte=new byte[8192];
                    InputStream localInputStream=paramResources.openRawResource(R.raw.datafile);
                    try
                    {
                        FileOutputStream localFileOutputStream = new FileOutputStream(tmpFullDBFileName);
                        try
                        {
                            for (;;)
                            {
                                iTotalSizeData=localInputStream.read(arrayOfByte);
                                if (iTotalSizeData <=0)
                                {
                                    break;
                                }
                                localFileOutputStream.write(arrayOfByte,0,iTotalSizeData);
                            }
                        }
                        finally
                        {
                            localFileOutputStream.close();
                        }
                    }
                    finally
                    {
                        localInputStream.close();
                    }
                }
                
                // 假如存在临时文件，就执行解压缩，完成之后删除临时文件
                localFile =new File(tmpFullDBFileName);
                if (localFile.exists())
                {
                    // Every archive entry is written into the single file path + dataFileName. The
                    // temp copy is then deleted, and a failed delete is ignored.
                    ResourceExtractor.unzip(localFile, dbFilePath, dataFileName);
                    // 解压缩完毕后删除
                    try
                    {
                        localFile.delete();
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
            
            // Only a file that exists after extraction yields its path.
            localFile=new File(dbFileFullPath);
            //表示数据库文件存在
            if (localFile.exists())
            {
                dbFileName=dbFileFullPath;
            }
            else
            {
                dbFileName="";
            }
        }
        catch (Exception e)
        {
            dbFileName="";
            Log.d("getDBError",e.getMessage());
        }
        return dbFileName;
    }

    // 解压指定的zip文件，所有条目都写入同一个目标文件
    private static void unzip(File zipfile, String path, String dbFileName) throws IOException
    {
        // 建立压缩文件对象
        File localFile = new File(path);
        if (!localFile.exists())
            localFile.mkdirs();
        // The outer finally closes the archive after all entries, even when one of them fails.
        ZipFile localZipFile=new ZipFile(zipfile);
        try
        {
            Enumeration<? extends ZipEntry> localEnumeration = localZipFile.entries();
            while (localEnumeration.hasMoreElements())
            {
                // 压缩资讯
                ZipEntry localZipEntry=(ZipEntry) localEnumeration.nextElement();
                // 资源输入流
                InputStream localInputStream=localZipFile.getInputStream(localZipEntry);
                // 开始解压缩
                localFile=new File(path +dbFileName);
                // 如果目标文件不存在，说明还没有解压过。
                if (!localFile.exists())
                {
                    // 创建该文件目录，这一步并非必需，因为前面已经创建该文件目录了。
                    File frParent = localFile.getParentFile();
                    if (!frParent.exists())
                    {
                        frParent.mkdirs();
                    }
                    // 创建目标文件
                    localFile.createNewFile();
                }
                // 文件输出流
                FileOutputStream localOutputStream=new FileOutputStream(localFile);
                int iTotalSizeData;
                // Each entry gets a 1 MB buffer, and its input and output streams are closed in
                // the finally block.
                byte[] arrayOfByte1 = new byte[1024 * 1024];// 缓冲区大小为1MB
                // 输出解压缩资料
                try
                {
                    for (;;)
                    {
                        iTotalSizeData=localInputStream.read(arrayOfByte1);
                        if (iTotalSizeData <=0)
                        {
                            break;
                        }
                        // 保存到目标文件处。
                        localOutputStream.write(arrayOfByte1,0,iTotalSizeData);
                    }
                }
                finally
                {
                    localInputStream.close();
                    localOutputStream.close();
                }
            }
        }
        finally
        {
            localZipFile.close();
        }
    }
    
}
