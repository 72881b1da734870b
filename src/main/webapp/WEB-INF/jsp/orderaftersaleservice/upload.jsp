<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- Evidence pictures for the form #evidenceForm: the upload answers in the hidden frame with uploadPic,
     which calls addEvidence to add a hidden imgName (at most three are kept). param.uploadUrl: the upload handler. --%>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}${param.uploadUrl}" target="uploadFrame">
<label>evidence picture <input type="file" name="myfiles"/></label>
<input type="hidden" name="uploadFilesCount" value="1"/>
<button type="submit">upload</button>
</form>
<iframe name="uploadFrame" width="0" height="0" frameborder="0"></iframe>
<ul id="evidenceList"></ul>
<script>
function addEvidence(name, url) {
    var input = document.createElement('input');
    input.type = 'hidden';
    input.name = 'imgName';
    input.value = name;
    document.getElementById('evidenceForm').appendChild(input);
    var a = document.createElement('a');
    a.href = url;
    a.textContent = name;
    var li = document.createElement('li');
    li.appendChild(a);
    document.getElementById('evidenceList').appendChild(li);
}
</script>
